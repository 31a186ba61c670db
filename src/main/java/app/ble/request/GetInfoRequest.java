/*
 * Request built from the GET_INFO request code of MessageType with an empty message-part array;
 * toString returns a fixed label.
 */
package app.ble.request;

import ble.protocol.MessageType;
import app.ble.frame.MessagePart;

import org.jetbrains.annotations.NotNull;

public final class GetInfoRequest extends BaseRequest {
    public GetInfoRequest() {
        super(MessageType.GET_INFO.getRequestCode(), new MessagePart[0]);
    }

    @Override
    @NotNull
    public String toString() {
        return "GetInfoRequest()";
    }
}
