/*
 * Rebuilds one incoming message from a first indication and any follow-up chunks of 128 bytes.
 * When encryption is on, it decrypts with a hash of both key parts plus a suffix. After each
 * message it keeps the last 16 ciphertext bytes as the IV for the next one. `assembled` stays null
 * until the message is complete.
 */
package app.ble.transfer

import app.crypto.CryptoHelper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.util.UUID

class ChunkAssembler(indicationData: ByteArray, // Data itself
                     var encrypted: Boolean,
                     private val keyPartA: ByteArray?, private val keyPartB: ByteArray?, // Key for decryption
                     var iv: ByteArray) { // IV for decryption

    val characteristicUuids = arrayOf(
        UUID.fromString("0baebfbb-8b37-4aa5-9c01-5284ffadfc01"),
        UUID.fromString("43ce490a-18d0-4080-a76b-944e9604e546"),
        UUID.fromString("79480ca1-b585-4498-a43a-3ce3529e1bca"),
        UUID.fromString("7fdb7952-b85b-405a-a08c-2f67b108e878")
    )

    val chunks = mutableListOf<ByteArray>()
    var assembled: ByteArray? = null // Assembled data
    var remainingLength = 0 // Remaining data length for assembly

    init {
        val decryptedIndication = if (encrypted) {
            CryptoHelper.decrypt(CryptoHelper.hash(keyPartA!! + keyPartB!! + "enc-857580743".toByteArray(StandardCharsets.UTF_8)), iv, indicationData)
        } else {
            indicationData
        }

        val buf = ByteBuffer.wrap(decryptedIndication)
        buf.order(ByteOrder.LITTLE_ENDIAN)
        buf.get() // flag
        buf.get() // opcode

        // After the flag and opcode bytes comes a little-endian 16-bit payload length.
        val msgLength = buf.short.toInt()
        // Two bytes are reserved for the CRC, so the message is multipart if the payload doesn't
        // fit in what remains.
        if (msgLength > buf.remaining() - 2) { // Multipart message
            remainingLength = msgLength + 6 // Add flag, opcode, length and CRC

            if (encrypted) {
                // Rounds up to the 16-byte cipher block: a length of 200 becomes 206, then 208.
                remainingLength += if (remainingLength % 16 != 0) 16 - (remainingLength % 16) else 0
            }
        } else {
            if (encrypted) {
                iv = indicationData.copyOfRange(indicationData.size - 16, indicationData.size)
            }

            remainingLength = 0
            buf.position(0)
            // A single-part message is complete now, header and CRC included.
            assembled = buf.array()
        }
    }

    fun appendChunk(data: ByteArray) {
        // Example: with 208 remaining, the first chunk leaves 80, and the next is cut to its first
        // 80 bytes (zero-padded if it is shorter).
        if (remainingLength <= 128) { // We are at the last chunk
            chunks.add(data.copyOf(remainingLength))
            var dataToDecrypt = ByteArray(0)
            for (chunk in chunks) {
                dataToDecrypt += chunk
            }

            if (encrypted) {
                assembled = CryptoHelper.decrypt(CryptoHelper.hash(keyPartA!! + keyPartB!! + "enc-857580743".toByteArray(StandardCharsets.UTF_8)), iv, dataToDecrypt)
                // The last ciphertext block becomes the IV for the next message.
                iv = dataToDecrypt.copyOfRange(dataToDecrypt.size - 16, dataToDecrypt.size)
            } else {
                assembled = dataToDecrypt
            }

            remainingLength = 0
        } else {
            remainingLength -= 128
            chunks.add(data);
        }
    }
}
