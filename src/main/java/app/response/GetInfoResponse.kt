/*
 * Fills the GET_INFO reply's fields from its parameters: status from the first value byte, name,
 * location and version decoded as UTF-8, the key id kept as raw bytes and the counter as a 16-bit
 * number. Fields absent from the reply stay null.
 */
package app.response

import app.message.TlvField
import app.protocol.codes.CommandCode
import app.protocol.codes.ParamType
import app.protocol.codes.ResultCode
import java.nio.ByteBuffer

class GetInfoResponse(parameters: List<TlvField>) :
    CommandResponse(CommandCode.GET_INFO, parameters) {
    var status: ResultCode = ResultCode.UNKNOWN_STATUS
    var name: String? = null
    var location: String? = null
    var version: String? = null
    var counter: Short? = null
    var keyId: ByteArray? = null

    init {
        parameters.forEach {
            when (ParamType.fromValue(it.type)) {
                ParamType.STATUS -> if (it.value.isNotEmpty()) status =
                    ResultCode.fromValue(it.value[0])

                ParamType.KEY_ID -> keyId = it.value
                ParamType.VERSION -> version = String(it.value, Charsets.UTF_8)
                ParamType.LOCATION -> location = String(it.value, Charsets.UTF_8)
                ParamType.NAME -> name = String(it.value, Charsets.UTF_8)
                // ByteBuffer reads big-endian by default, unlike the little-endian frame header,
                // so bytes 0x01 0x02 give 258; a value under two bytes leaves counter null.
                ParamType.COUNTER -> if (it.value.size >= 2) counter =
                    ByteBuffer.wrap(it.value).short

                else -> {}
            }
        }
    }

    override fun toString(): String {
        return "GetInfoResponse(status=$status, counter=$counter, location=$location, name=$name, version=$version, keyId=${keyId.contentToString()})"
    }
}
