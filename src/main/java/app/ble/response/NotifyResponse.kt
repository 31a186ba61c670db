/*
 * Decodes a NOTIFY message into an event type with an optional credential type and fail reason,
 * each taken from the first byte of its tagged part.
 */
package app.ble.response

import app.ble.frame.MessagePart
import ble.protocol.CredentialType
import ble.protocol.DataTag
import ble.protocol.EventType
import ble.protocol.FailReason
import ble.protocol.MessageType
import cz.ixnenia.android.ble_reliable.facade.BleLog

class NotifyResponse(
        parameters: List<MessagePart>
) : Response(MessageType.NOTIFY, parameters) {

    private val tag = NotifyResponse::class.java.simpleName

    /**
     * Remains UNKNOWN_EVENT when no EVENT part, or only an empty one, arrives.
     */
    var event: EventType = EventType.UNKNOWN_EVENT

    // TODO: Optional.
    var credential: CredentialType? = null
    /**
     * Stays null unless a non-empty REASON part is present, so callers must handle its absence.
     */
    var reason: FailReason? = null

    init {
        parameters.forEach {
            when(DataTag.fromValue(it.id)) {
                DataTag.EVENT -> if (it.data.isNotEmpty()) event = EventType.fromValue(it.data[0])
                DataTag.CREDENTIAL -> if (it.data.isNotEmpty()) credential = CredentialType.fromValue(it.data[0])
                DataTag.REASON -> if (it.data.isNotEmpty()) reason = FailReason.fromValue(it.data[0])
                else -> BleLog.writer.log(tag, "Unknown parameter with id: ${it.id}")
            }
        }
    }


    override fun toString(): String {
        return "NotifyResponse(event=$event, reason=$reason, credential=$credential)"
    }


}
