/*
 * Builds the START_SECURE command: it makes a 16-byte client random and its salted hash, then
 * RSA-encrypts both with the device's public key. It sends that secret with the security mode, key
 * id and a device description. The random and hash stay readable on the instance, so the caller
 * can use them after the reply.
 */
package app.ble.request2

import android.os.Build
import app.crypto.CryptoHelper
import app.message.TlvField
import app.protocol.codes.CommandCode
import app.protocol.codes.ParamType
import app.protocol.codes.SecurityMode
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * The default arguments are evaluated in order, so the hash default is computed from whatever
 * client random was passed or generated.
 */
class StartSecureRequest(
    keyId: ByteArray,
    pubKey: ByteArray,
    val clientRandom: ByteArray = factory.generateRandom(),
    val clientRandomHash: ByteArray = factory.hashClientRandom(clientRandom)
) : CommandRequest(CommandCode.START_SECURE.requestCode!!,
    factory.buildParams(keyId, pubKey, clientRandom, clientRandomHash)
) {

    private class SecureParamFactory {

        fun generateRandom(): ByteArray {
            val bytes = ByteArray(16)
            val random = SecureRandom()
            random.nextBytes(bytes)
            return bytes
        }

        fun hashClientRandom(clientRandom: ByteArray): ByteArray {
            return hashBytes(clientRandom)
        }

        private fun hashBytes(bytes: ByteArray): ByteArray {
            // A fixed UTF-8 suffix is appended before hashing, so only a peer that uses the same
            // suffix gets the same hash.
            val dataToHash = bytes + "int-410424226".toByteArray(StandardCharsets.UTF_8)
            return CryptoHelper.hash(dataToHash)
        }

        fun buildParams(keyId: ByteArray, pubKey: ByteArray, clientRandom: ByteArray, clientRandomHash: ByteArray): Array<TlvField> {
            val tlvFactory = TlvField.factory

            val securityMode = byteArrayOf(SecurityMode.SECURED.value)
            val algoField = tlvFactory.create(ParamType.ALGO.value, securityMode)
            val keyIdField = tlvFactory.create(ParamType.KEY_ID.value, keyId)

            // The random and the hash together must fit in 32 bytes, or `put` throws
            // BufferOverflowException; any unused bytes stay zero.
            val bb = ByteBuffer.allocate(32)
            bb.put(clientRandom)
            bb.put(clientRandomHash)
            val secret = bb.array()

            // The key must be an X.509-encoded RSA public key, or generatePublic throws.
            val keySpec = X509EncodedKeySpec(pubKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(keySpec)

            // With PKCS#1 v1.5 padding, the ciphertext is as long as the RSA modulus.
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val encrypted = cipher.doFinal(secret)

            val clientSecretField = tlvFactory.create(ParamType.SECRET.value, encrypted)

            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND
            val model = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            var modelString = "$manufacturer;$brand;$model;$osVersion"
            // Truncating to 11+11+18+7 characters plus three separators caps the string at exactly
            // 50 characters.
            if (modelString.length > 50) {
                modelString =
                    "${manufacturer.take(11)};" +
                    "${brand.take(11)};" +
                    "${model.take(18)};" +
                    osVersion.take(7)
            }

            // Kotlin encodes this as UTF-8, so non-ASCII names can exceed 50 bytes.
            val clientModelField = tlvFactory.create(ParamType.MODEL.value, modelString.toByteArray())


            // This order is the order the TLVs go on the wire.
            return arrayOf<TlvField>(algoField, keyIdField, clientSecretField, clientModelField)
        }
    }

    override fun toString(): String {
        return "StartSecureRequest(clientRandom=<${clientRandom.size} bytes>, clientRandomHash=<${clientRandomHash.size} bytes>)"
    }

    companion object {
        private val factory = SecureParamFactory()
    }
}
