/*
 * Reads the GET_CREDENTIALS reply parameters into a result status and a UTF-8 location string;
 * when a parameter type repeats, the later field overwrites the earlier one.
 */
package app.response

import app.message.TlvField
import app.protocol.codes.CommandCode
import app.protocol.codes.ParamType
import app.protocol.codes.ResultCode

class GetCredentialsResponse(parameters: List<TlvField>) :
    CommandResponse(CommandCode.GET_CREDENTIALS, parameters) {
    var status: ResultCode = ResultCode.UNKNOWN_STATUS
    var location: String? = null

    init {
        parameters.forEach {
            when (ParamType.fromValue(it.type)) {
                // An empty status value is skipped, leaving UNKNOWN_STATUS, since only the first
                // byte carries the code.
                ParamType.STATUS -> if (it.value.isNotEmpty()) status =
                    ResultCode.fromValue(it.value[0])

                ParamType.LOCATION -> location = String(it.value, Charsets.UTF_8)
                ParamType.SECRET -> it.value
                ParamType.PUB_KEY -> it.value
                ParamType.KEY_ID -> it.value
                else -> {}
            }
        }
    }

    override fun toString(): String {
        return "GetCredentialsResponse(status=$status, location=$location)"
    }
}
