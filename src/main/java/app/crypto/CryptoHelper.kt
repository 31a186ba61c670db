package app.crypto

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The session crypto of the BLE protocol: a 16-byte key or hash from SHA-256, and AES/CBC frames zero-padded to a multiple of 16 bytes (decrypt returns them padded; a first chunk decrypts alone, as ChunkAssembler does) whose last 16 bytes chain on as the next IV. */
object CryptoHelper {

    @JvmStatic
    fun hash(data: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(data).copyOf(16)

    @JvmStatic
    fun encrypt(key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray =
        cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.copyOf((data.size + 15) / 16 * 16))

    @JvmStatic
    fun decrypt(key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray =
        cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data)

    private fun cipher(mode: Int, key: ByteArray, iv: ByteArray): Cipher =
        Cipher.getInstance("AES/CBC/NoPadding").apply {
            init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        }
}
