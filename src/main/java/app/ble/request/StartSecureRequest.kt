/*
 * Builds the start-secure request. By default a 16-byte client random and its salted hash are
 * generated. They are joined into a 32-byte secret and RSA-encrypted with the given public key.
 * The request carries three parts in order: the security mode, the key id and the encrypted
 * secret.
 */
package app.ble.request

import app.ble.frame.MessagePart
import app.crypto.CryptoHelper
import ble.protocol.DataTag
import ble.protocol.MessageType
import ble.protocol.SecurityMode
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.experimental.or

/**
 * Defaults are evaluated left to right, so clientRandomHash is computed from the clientRandom just
 * created; only the random is kept as a property.
 */
class StartSecureRequest(
    keyId: ByteArray,
    pubKey: ByteArray,
    val clientRandom: ByteArray = encoder.generateRandomBytes(),
    clientRandomHash: ByteArray = encoder.encryptPayload(clientRandom)
) : BaseRequest(MessageType.START_SECURE.requestCode, encoder.encodeSecureParams(keyId, pubKey, clientRandom, clientRandomHash)) {

    override fun toString(): String {
        return "StartSecureRequest"
    }

    companion object {
        private val encoder = StartSecureEncoder()
    }


    class StartSecureEncoder {

        fun generateRandomBytes(): ByteArray {
            // A fresh SecureRandom fills 16 bytes, which form the first part of the secret buffer.
            return ByteArray(16).apply { SecureRandom().nextBytes(this) }
        }


        fun encodeSecureParams(
            keyId: ByteArray,
            pubKey: ByteArray,
            clientRandom: ByteArray,
            clientRandomHash: ByteArray
        ): Array<app.ble.frame.MessagePart> {
            // Header: tag in the upper 6 bits, value length in the lower 10 bits
            var tagAndSize: Short = 0x0000
            tagAndSize = (tagAndSize.toInt() shl 6).toShort()
            tagAndSize = tagAndSize or DataTag.ALGO.value.toShort()
            tagAndSize = (tagAndSize.toInt() shl 10).toShort()
            // The algorithm value is one byte, so the length field is fixed at 1.
            tagAndSize = tagAndSize or (1 and 0x03FF).toShort()

            val algo = byteArrayOf(SecurityMode.SECURED.value)
            val algoPart = MessagePart(tagAndSize, algo)


            var tagAndSize2: Short = 0x0000
            tagAndSize2 = (tagAndSize2.toInt() shl 6).toShort()
            tagAndSize2 = tagAndSize2 or DataTag.KEY_ID.value.toShort()
            tagAndSize2 = (tagAndSize2.toInt() shl 10).toShort()
            tagAndSize2 = tagAndSize2 or (keyId.size and 0x03FF).toShort()

            val keyIdPart = MessagePart(tagAndSize2, keyId)


            // put throws BufferOverflowException if the random and the hash together exceed 32
            // bytes; any unused tail stays zero.
            val clientSecret = ByteBuffer.allocate(32)
                .put(clientRandom)
                .put(clientRandomHash)
                .array()

            // pubKey must be an X.509 DER-encoded RSA key; otherwise generatePublic throws
            // InvalidKeySpecException.
            val publicKeySpec = X509EncodedKeySpec(pubKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(publicKeySpec)

            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // With PKCS#1 v1.5 padding the output is as long as the modulus, e.g. 256 bytes for a
            // 2048-bit key, which fits the 10-bit length field.
            val encryptedClientSecret = cipher.doFinal(clientSecret)


            var tagAndSize3: Short = 0x0000
            tagAndSize3 = (tagAndSize3.toInt() shl 6).toShort()
            tagAndSize3 = tagAndSize3 or DataTag.SECRET.value.toShort()
            tagAndSize3 = (tagAndSize3.toInt() shl 10).toShort()
            tagAndSize3 = tagAndSize3 or (encryptedClientSecret.size and 0x03FF).toShort()

            val encryptedClientSecretPart = MessagePart(tagAndSize3, encryptedClientSecret)

            return arrayOf(algoPart, keyIdPart, encryptedClientSecretPart)
        }


        /**
         * Hashes the data followed by a fixed UTF-8 salt; nothing is encrypted here.
         */
        fun encryptPayload(data: ByteArray): ByteArray {
            return saltAndEncrypt(data)
        }

        private fun saltAndEncrypt(data: ByteArray): ByteArray {
            return CryptoHelper.hash(data + "SALT_PLACEHOLDER".toByteArray(StandardCharsets.UTF_8))
        }
    }
}
