/*
 * Decodes the START_SECURE reply into a status, random bytes and a peer key, the byte fields
 * holding the parts' own arrays.
 */
package app.ble.response

import app.ble.frame.MessagePart
import ble.protocol.DataTag
import ble.protocol.MessageType
import ble.protocol.ResultStatus
import cz.ixnenia.android.ble_reliable.facade.BleLog

class StartSecureResponse(
        parameters: List<MessagePart>
) : Response(MessageType.START_SECURE, parameters) {
    private val tag = StartSecureResponse::class.java.simpleName

    var status: ResultStatus = ResultStatus.UNKNOWN_STATUS
    /**
     * Null until a RANDOM part is seen.
     */
    var random: ByteArray? = null

    var peerKey: ByteArray? = null

    init {
        parameters.forEach {
            when(DataTag.fromValue(it.id)) {
                DataTag.STATUS ->   if (it.data.isNotEmpty()) status = ResultStatus.fromValue(it.data[0])
                DataTag.RANDOM ->   random = it.data
                // The peer key arrives under the KEY_ID tag.
                DataTag.KEY_ID ->   peerKey = it.data
                else -> BleLog.writer.log(tag, "Unknown parameter with id: ${it.id}")
            }
        }
    }

    override fun toString(): String {
        // peerKey is left out; a missing random prints as null.
        return "StartSecureResponse(status=$status, random=${random.contentToString()})"
    }


}
