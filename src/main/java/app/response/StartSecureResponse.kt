/*
 * Collects the START_SECURE reply's status, its random bytes and the bytes sent under KEY_ID,
 * which are stored in key; absent parameters leave both arrays null.
 */
package app.response

import app.message.TlvField
import app.protocol.codes.CommandCode
import app.protocol.codes.ParamType
import app.protocol.codes.ResultCode

class StartSecureResponse(parameters: List<TlvField>) :
    CommandResponse(CommandCode.START_SECURE, parameters) {
    var status: ResultCode = ResultCode.UNKNOWN_STATUS
    var random: ByteArray? = null
    var key: ByteArray? = null

    init {
        parameters.forEach {
            when (ParamType.fromValue(it.type)) {
                ParamType.STATUS -> if (it.value.isNotEmpty()) status =
                    ResultCode.fromValue(it.value[0])

                ParamType.RANDOM -> random = it.value
                ParamType.KEY_ID -> key = it.value
                else -> {}
            }
        }
    }

    override fun toString(): String {
        // The ?. call prints null when no random was received.
        return "StartSecureResponse(status=$status, random=${random?.contentToString()})"
    }
}
