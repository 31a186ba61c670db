/*
 * Builds the credentials-info request, whose single parameter is the auth id packed as one part
 * with a 16-bit tag-and-length header.
 */
package app.ble.request

import app.ble.frame.MessagePart
import ble.protocol.DataTag
import ble.protocol.MessageType
import kotlin.experimental.or

class CredentialsInfoRequest(authId: ByteArray)
    : BaseRequest(MessageType.CREDENTIALS_INFO.requestCode, encoder.encodeAuthId(authId)) {

    override fun toString(): String {
        return "CredentialsInfoRequest()"
    }

    companion object {
        private val encoder = AuthIdEncoder()
    }


    class AuthIdEncoder {

        fun encodeAuthId(authId: ByteArray): Array<app.ble.frame.MessagePart> {
            // Header: tag in the upper 6 bits, value length in the lower 10 bits
            var tagAndSize: Short = 0x0000
            tagAndSize = (tagAndSize.toInt() shl 6).toShort()
            tagAndSize = tagAndSize or DataTag.AUTH_ID.value.toShort()
            // Shifting by 10 moves the tag above the length field, and a tag below 64 fits the top
            // six bits of the short.
            tagAndSize = (tagAndSize.toInt() shl 10).toShort()
            // The mask cuts lengths above 1023, so a 1024-byte id would be sent with length 0.
            tagAndSize = tagAndSize or (authId.size and 0x03FF).toShort()

            val authIdPart = MessagePart(tagAndSize, authId)
            return arrayOf(authIdPart)
        }
    }
}
