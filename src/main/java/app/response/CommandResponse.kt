/*
 * Turns a checksum-verified AppMessage into a typed response. The payload is split into a list of
 * TlvField parameters, then the header's response code picks the CommandCode and the matching
 * subclass, which reads its own fields from that list. A code that matches no entry falls back to
 * UNKNOWN and an anonymous CommandResponse.
 */
package app.response

import app.message.AppMessage
import app.message.TlvField
import app.protocol.codes.CommandCode
import java.nio.ByteBuffer

abstract class CommandResponse(
    val method: CommandCode,
    parameters: List<TlvField>
) {
    companion object {
        val factory = ResponseFactory()
    }
    class ResponseFactory {
        fun parse(appMessage: AppMessage): CommandResponse {
            val header = appMessage.appMessageHeader
            val buffer = ByteBuffer.wrap(appMessage.message)
            // The header length, not the buffer size, bounds the loop, and each field subtracts
            // its 2-byte header plus its value length, so a 5-byte payload holding one 3-byte
            // field ends after one pass.
            var remaining = header.length.toInt()
            val parameters = mutableListOf<TlvField>()

            while (remaining > 0) {
                // upper 6 bits hold the parameter type, lower 10 bits the value length
                if (buffer.remaining() < 2) {
                    throw RuntimeException("invalid parameter length")
                }
                val typeAndLength = buffer.short
                val length = typeAndLength.toInt() and 0x3FF
                // A declared value length beyond the bytes left would overrun the payload, so the
                // whole message is rejected.
                if (length > buffer.remaining()) {
                    throw RuntimeException("invalid parameter length")
                }
                val value = ByteArray(length)
                buffer.get(value)

                val param = TlvField(typeAndLength, value)

                parameters.add(param)
                remaining -= 2 + param.value.size
            }

            val command =
                CommandCode.entries.find { it.responseCode == header.code } ?: CommandCode.UNKNOWN

            return when (command) {
                CommandCode.NOTIFY -> NotifyResponse(parameters)
                CommandCode.GET_INFO -> GetInfoResponse(parameters)
                CommandCode.START_SECURE -> StartSecureResponse(parameters)
                CommandCode.IDENTIFY -> IdentifyResponse(parameters)
                CommandCode.GET_PUB_KEY -> GetPubKeyResponse(parameters)
                CommandCode.GET_CREDENTIALS -> GetCredentialsResponse(parameters)
                CommandCode.UNKNOWN -> object : CommandResponse(command, parameters) {}
            }
        }
    }
}
