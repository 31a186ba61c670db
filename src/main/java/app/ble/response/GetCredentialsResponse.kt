/*
 * Wraps the GET_CREDENTIALS reply, reading a status byte and a text location from the parameter
 * parts passed in by Response.Parser; unrecognised tags are logged and skipped.
 */
package app.ble.response

import app.ble.frame.MessagePart
import ble.protocol.DataTag
import ble.protocol.MessageType
import ble.protocol.ResultStatus
import cz.ixnenia.android.ble_reliable.facade.BleLog

class GetCredentialsResponse(
        parameters: List<MessagePart>
) : Response(MessageType.GET_CREDENTIALS, parameters) {
    private val tag = GetCredentialsResponse::class.java.simpleName

    /**
     * Only the first byte of a STATUS part is read.
     */
    var status: ResultStatus = ResultStatus.UNKNOWN_STATUS
    /**
     * Stays null when no LOCATION part arrives; otherwise it holds the part's bytes decoded as
     * UTF-8, and a repeated part replaces the earlier value.
     */
    var location: String? = null

    init {
        parameters.forEach {
            when(DataTag.fromValue(it.id)) {
                DataTag.STATUS -> if (it.data.isNotEmpty()) status = ResultStatus.fromValue(it.data[0])
                DataTag.LOCATION -> location = String(it.data)
                DataTag.CREDENTIAL -> {
                    // TODO: Parse permanent credential.
                }
                DataTag.PUB_KEY -> {
                    // TODO: Parse public key.
                }
                DataTag.KEY_ID -> {
                    // TODO: Parse key id.
                }
                else -> BleLog.writer.log(tag, "Unknown parameter with id: ${it.id}")
            }
        }
    }

    override fun toString(): String {
        return "GetCredentialsResponse(status=$status, location=$location)"
    }


}
