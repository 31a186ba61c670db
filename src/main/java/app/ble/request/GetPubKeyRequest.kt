/*
 * Builds the get-public-key request from a key id and an optional auth id. Each is packed as a
 * part whose 16-bit header holds the tag shifted left by 10 and the value length in the low 10
 * bits.
 */
package app.ble.request

import app.ble.frame.MessagePart
import ble.protocol.DataTag
import ble.protocol.MessageType
import kotlin.experimental.or

class GetPubKeyRequest(val keyId: ByteArray, authId: ByteArray?)
    : BaseRequest(MessageType.GET_PUB_KEY.requestCode, encoder.encodeKeyParams(keyId, authId)) {

    override fun toString(): String {
        return "GetPubKeyRequest(keyId=${keyId.contentToString()})"
    }

    companion object {
        private val encoder = KeyIdEncoder()
    }


    class KeyIdEncoder {

        fun encodeKeyParams(keyId: ByteArray, authId: ByteArray?): Array<MessagePart> {
            // Header: tag in the upper 6 bits, value length in the lower 10 bits
            var tagAndSize: Short = 0x0000
            tagAndSize = (tagAndSize.toInt() shl 6).toShort()
            tagAndSize = tagAndSize or DataTag.KEY_ID.value.toShort()
            tagAndSize = (tagAndSize.toInt() shl 10).toShort()
            // For an 8-byte key id the header is (tag shl 10) or 8, and the mask keeps only
            // lengths 0 to 1023.
            tagAndSize = tagAndSize or (keyId.size and 0x03FF).toShort()

            val keyIdPart = MessagePart(tagAndSize, keyId)
            // The key id part always comes first. The auth id part is appended only when an auth
            // id is given; otherwise the request carries one part.
            if (authId != null) {
                var tagAndSize2: Short = 0x0000
                tagAndSize2 = (tagAndSize2.toInt() shl 6).toShort()
                tagAndSize2 = tagAndSize2 or DataTag.AUTH_ID.value.toShort()
                tagAndSize2 = (tagAndSize2.toInt() shl 10).toShort()
                tagAndSize2 = tagAndSize2 or (authId.size and 0x03FF).toShort()

                val authIdPart = MessagePart(tagAndSize2, authId)
                return arrayOf(keyIdPart, authIdPart)
            }

            return arrayOf(keyIdPart)
        }
    }
}
