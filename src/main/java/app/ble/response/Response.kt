/*
 * Splits a received Message payload into tagged parts and builds the Response subclass picked by
 * the header type; each subclass decodes the parts in its own init block.
 */
package app.ble.response

import app.ble.frame.Message
import app.ble.frame.MessagePart
import ble.protocol.MessageType
import java.nio.ByteBuffer

abstract class Response(
        val method: MessageType,
        parameters: List<MessagePart>,
        ) {

    companion object {
        @JvmStatic val parser = Parser()
    }

    class Parser() {

        fun parse(message: Message) : Response {

            val buff = ByteBuffer.wrap(message.payload)
            var length = message.header.code.toInt()
            val params = mutableListOf<MessagePart>()

            // header.code is the byte count to read; the loop also ends when under two bytes
            // remain.
            while (length > 0 && buff.remaining() >= 2) {
                val tag = buff.short
                // The low 10 bits give the data length, so tag 0x0805 yields 5 bytes and costs 7
                // of length.
                val size = tag.toInt() and 0x03FF
                // A part overrunning the payload is dropped with everything after it.
                if (size > buff.remaining()) break
                val data = ByteArray(size)
                buff.get(data)
                val param = MessagePart(tag, data)
                params.add(param)
                length -= 2 + param.data.size
            }

            // Unmatched header types become UNKNOWN.
            val method = MessageType.values().take(9).firstOrNull { it.responseCode == message.header.type } ?: MessageType.UNKNOWN

            // With no else branch, a new MessageType constant will not compile until handled here.
            return when (method) {
                MessageType.NOTIFY -> NotifyResponse(params)
                MessageType.GET_INFO -> GetInfoResponse(params)
                MessageType.START_SECURE -> StartSecureResponse(params)
                MessageType.IDENTIFY -> IdentifyResponse(params)
                MessageType.GET_PUB_KEY -> GetPubKeyResponse(params)
                MessageType.GET_CREDENTIALS -> GetCredentialsResponse(params)
                MessageType.PHONE_INFO -> PhoneInfoResponse(params)
                MessageType.CREDENTIALS_INFO -> CredentialsInfoResponse(params)
                MessageType.UNKNOWN -> UnknownResponse(method, params)
            }

        }

        class UnknownResponse(
                method: MessageType,
                parameters: List<MessagePart>) : Response(method, parameters)

    }
}
