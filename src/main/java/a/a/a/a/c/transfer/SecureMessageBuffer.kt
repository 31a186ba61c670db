/*
 * Gathers indication payloads on a stack and joins them in drain. When encrypted is set, drain
 * decrypts the joined bytes with a key hashed from keyHead, keyTail and a fixed suffix, then moves
 * iv to the last 16 ciphertext bytes. legacyFormat flags one specific characteristic UUID.
 */
package a.a.a.a.c.transfer

import cz.ixnenia.android.ble_reliable.facade.BleLog
import app.crypto.CryptoHelper
import java.util.Stack
import java.util.UUID

class SecureMessageBuffer(indicationData: ByteArray, characteristicUUID: UUID, var encrypted: Boolean, val keyHead: ByteArray?, val keyTail: ByteArray?, var iv: ByteArray) {
    val readData: Stack<ByteArray> = Stack()
    val TAG = SecureMessageBuffer::class.java.simpleName
    var legacyFormat = false

    init {
        readData.push(indicationData)
        if (characteristicUUID == UUID.fromString("b9464f1f-2720-4391-9d99-c93d81118f69")) {
            legacyFormat = true
        }
    }

    fun drain(): ByteArray {
        var result = byteArrayOf()
        // Draining empties the stack, so a later call returns only pieces pushed since.
        while (!readData.empty()) {
            // Pops come newest first, so later pushes land at the front of the result.
            result += readData.pop()
        }
        if (encrypted) {
            BleLog.writer.d(TAG, "SecurityUtils.decrypt")
            val valueEnc = result
            result = CryptoHelper.decrypt(CryptoHelper.hash(keyHead!! + keyTail!! + "enc-857580743".toByteArray()), iv, valueEnc)
            // the last 16 bytes of the encrypted message become the IV for the next one
            iv = valueEnc.copyOfRange(valueEnc.size - 16, valueEnc.size)
            return result
        }
        return result
    }
}
