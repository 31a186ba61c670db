/*
 * Reads only the status from an IDENTIFY reply, taking the first byte of the STATUS value and
 * ignoring every other parameter.
 */
package app.response

import app.message.TlvField
import app.protocol.codes.CommandCode
import app.protocol.codes.ParamType
import app.protocol.codes.ResultCode

class IdentifyResponse(parameters: List<TlvField>) :
    CommandResponse(CommandCode.IDENTIFY, parameters) {
    var status: ResultCode = ResultCode.UNKNOWN_STATUS

    init {
        parameters.forEach {
            when (ParamType.fromValue(it.type)) {
                // An empty value leaves the status at UNKNOWN_STATUS.
                ParamType.STATUS -> if (it.value.isNotEmpty()) status =
                    ResultCode.fromValue(it.value[0])

                else -> {}
            }
        }
    }

    override fun toString(): String {
        return "IdentifyResponse(status=$status)"
    }

}
