/*
 * Wraps the reply to a CREDENTIALS_INFO request, pulling a single result status out of the decoded
 * parameter parts; any other tag is only logged.
 */
package app.ble.response

import app.ble.frame.MessagePart
import ble.protocol.DataTag
import ble.protocol.MessageType
import ble.protocol.ResultStatus
import cz.ixnenia.android.ble_reliable.facade.BleLog

class CredentialsInfoResponse(
        parameters: List<MessagePart>
) : Response(MessageType.CREDENTIALS_INFO, parameters) {
    private val tag = CredentialsInfoResponse::class.java.simpleName

    /**
     * Declared above init so parsing overwrites this default rather than the reverse; an empty
     * STATUS part leaves it unknown.
     */
    var status: ResultStatus = ResultStatus.UNKNOWN_STATUS

    init {
        parameters.forEach {
            when(DataTag.fromValue(it.id)) {
                DataTag.STATUS -> if (it.data.isNotEmpty()) status = ResultStatus.fromValue(it.data[0])
                else -> BleLog.writer.log(tag, "Unknown parameter with id: ${it.id}")
            }
        }
    }

    override fun toString(): String {
        return "CredentialsInfoResponse(status=$status)"
    }


}
