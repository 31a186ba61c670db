/*
 * Decodes a NOTIFY message into an access event and an optional failure reason, each taken from
 * the first byte of its parameter value.
 */
package app.response

import app.message.TlvField
import app.protocol.codes.AccessEvent
import app.protocol.codes.CommandCode
import app.protocol.codes.FailureReason
import app.protocol.codes.ParamType

class NotifyResponse(parameters: List<TlvField>) : CommandResponse(CommandCode.NOTIFY, parameters) {
    var event: AccessEvent = AccessEvent.UNKNOWN_EVENT
    /**
     * Stays null when the message carries no REASON parameter or its value is empty.
     */
    var reason: FailureReason? = null

    init {
        parameters.forEach {
            when (ParamType.fromValue(it.type)) {
                ParamType.EVENT -> if (it.value.isNotEmpty()) event = AccessEvent.fromValue(it.value[0])
                ParamType.REASON ->
                    if (it.value.isNotEmpty()) reason = FailureReason.fromValue(it.value[0])

                else -> {}
            }
        }
    }

    override fun toString(): String {
        return "NotifyResponse(event=$event, reason=$reason)"
    }

}
