/*
 * Decodes a GET_INFO reply into a status plus device name, location, version, counter and key id,
 * each filled from the matching tagged part and left at its default when that part is absent.
 */
package app.ble.response

import app.ble.frame.MessagePart
import ble.protocol.DataTag
import ble.protocol.MessageType
import ble.protocol.ResultStatus
import cz.ixnenia.android.ble_reliable.facade.BleLog
import java.nio.ByteBuffer

class GetInfoResponse(
        parameters: List<MessagePart>
) : Response(MessageType.GET_INFO, parameters) {
    private val tag = GetInfoResponse::class.java.simpleName

    var status: ResultStatus = ResultStatus.UNKNOWN_STATUS
    var name: String? = null
    var location: String? = null
    var version: String? = null
    var counter: Short? = null
    var keyId: ByteArray? = null

    init {
        parameters.forEach {
            when(DataTag.fromValue(it.id)) {
                DataTag.STATUS -> if (it.data.isNotEmpty()) status = ResultStatus.fromValue(it.data[0])
                DataTag.NAME -> name = String(it.data)
                DataTag.LOCATION -> location = String(it.data)
                DataTag.VERSION -> version = String(it.data)
                // Reads the first two bytes big-endian, ByteBuffer's default, so 0x01 0x02 gives
                // 258; shorter data leaves counter null and extra bytes are ignored.
                DataTag.COUNTER -> if (it.data.size >= 2) counter = ByteBuffer.wrap(it.data).short
                // Keeps the part's own array rather than a copy.
                DataTag.KEY_ID -> keyId = it.data
                else -> BleLog.writer.log(tag, "Unknown parameter with id: ${it.id}")
            }
        }
    }

    override fun toString(): String {
        return "GetInfoResponse(status=$status, counter=$counter, location=$location, name=$name, version=$version, keyId=${keyId.contentToString()})"
    }


}
