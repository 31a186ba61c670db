package app.ble.request

import app.ble.frame.MessagePart
import ble.protocol.DataTag
import ble.protocol.MessageType
import ble.protocol.TapMode

/** IDENTIFY: asks the reader to open, with the user's auth id, or the PIN the user typed, the door purpose and the tap. */
class DoorOpenRequest(authId: ByteArray?, pin: String?, doorState: Byte?, tap: TapMode?)
    : BaseRequest(MessageType.IDENTIFY.requestCode, listOfNotNull(
        authId?.let { MessagePart.create(DataTag.AUTH_ID.value, it) },
        pin?.let { MessagePart.create(DataTag.PIN.value, it.toByteArray()) },
        doorState?.let { MessagePart.create(DataTag.PURPOSE.value, byteArrayOf(it)) },
        tap?.let { MessagePart.create(DataTag.TAP.value, byteArrayOf(it.value)) }
    ).toTypedArray()) {

    override fun toString(): String {
        return "DoorOpenRequest()"
    }
}
