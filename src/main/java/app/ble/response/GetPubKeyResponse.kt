/*
 * Wraps the GET_PUB_KEY reply, taking the status byte and the raw public key bytes from the
 * parameter parts.
 */
package app.ble.response

import app.ble.frame.MessagePart
import ble.protocol.DataTag
import ble.protocol.MessageType
import ble.protocol.ResultStatus
import cz.ixnenia.android.ble_reliable.facade.BleLog

class GetPubKeyResponse(
        parameters: List<MessagePart>
) : Response(MessageType.GET_PUB_KEY, parameters) {
    private val tag = GetPubKeyResponse::class.java.simpleName

    var status: ResultStatus = ResultStatus.UNKNOWN_STATUS
    var pubKey: ByteArray? = null

    init {
        parameters.forEach {
            when(DataTag.fromValue(it.id)) {
                DataTag.STATUS -> if (it.data.isNotEmpty()) status = ResultStatus.fromValue(it.data[0])
                // The array is stored as is, not copied; an empty part gives an empty key rather
                // than null.
                DataTag.PUB_KEY -> pubKey = it.data
                else -> BleLog.writer.log(tag, "Unknown parameter with id: ${it.id}")
            }
        }
    }

    /**
     * The key is left out of the text.
     */
    override fun toString(): String {
        return "GetPubKeyResponse(status=$status)"
    }


}
