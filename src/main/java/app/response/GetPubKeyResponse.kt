/*
 * Extracts the status code and the raw public key bytes from a GET_PUB_KEY reply; other parameter
 * types are ignored, and the key stays null if none was sent.
 */
package app.response

import app.message.TlvField
import app.protocol.codes.CommandCode
import app.protocol.codes.ParamType
import app.protocol.codes.ResultCode

class GetPubKeyResponse(parameters: List<TlvField>) :
    CommandResponse(CommandCode.GET_PUB_KEY, parameters) {
    var status: ResultCode = ResultCode.UNKNOWN_STATUS
    var pubKey: ByteArray? = null

    init {
        parameters.forEach {
            when (ParamType.fromValue(it.type)) {
                ParamType.STATUS -> if (it.value.isNotEmpty()) status =
                    ResultCode.fromValue(it.value[0])

                ParamType.PUB_KEY -> pubKey = it.value
                else -> {}
            }
        }
    }

    override fun toString(): String {
        // Only the status is printed; the key bytes are left out of the string.
        return "GetPubKeyResponse(status=$status)"
    }
}
