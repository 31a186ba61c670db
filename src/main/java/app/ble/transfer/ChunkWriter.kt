/*
 * Prepares an outgoing message for BLE. It optionally encrypts the message with a key hashed from
 * both parts plus its own suffix, then cuts it into 128-byte chunks on a stack. The caller calls
 * writeNextChunk while hasRemaining is true, each time after the previous GATT write has finished.
 * Each call pops one chunk onto the characteristic chosen by how many chunks are still queued.
 */
package app.ble.transfer

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import app.crypto.CryptoHelper
import cz.ixnenia.android.ble_reliable.facade.BleLog
import java.nio.charset.StandardCharsets
import java.util.Stack
import java.util.UUID
import kotlin.math.min

class ChunkWriter(data: ByteArray, encrypted: Boolean, keyPartA: ByteArray?, keyPartB: ByteArray?, var iv: ByteArray) {
    private val logTag = ChunkWriter::class.java.simpleName
    val serviceUuids = arrayOf(
        UUID.fromString("3bdddaeb-f551-4956-aa39-0ea489f443b8"),
        UUID.fromString("9155ec07-8e2c-4460-9b16-f3ec8038af8b"),
        UUID.fromString("798da68b-b71f-4b82-9b15-2a8ac86f4cb6"),
        UUID.fromString("349bfe70-3754-412e-8e44-b6ea08670f99")
    )

    private val chunkStack = Stack<ByteArray>()

    init {
        // Encrypt
        val decrypted =
            if (encrypted) {
                CryptoHelper.encrypt(CryptoHelper.hash(keyPartA!! + keyPartB!! + "dec-734296137".toByteArray(StandardCharsets.UTF_8)), iv, data).also {
                // The last 16 ciphertext bytes become the IV for the next message.
                iv = it.copyOfRange(it.size - 16, it.size) }
            } else { data }

        // Chunking
        val count = (decrypted.size + 127) / 128

        for (i in 0 until count) {
            val start = i * 128
            val end = min((i + 1) * 128, decrypted.size)
            // Chunks are pushed in order, so the last chunk is popped first.
            chunkStack.push(decrypted.copyOfRange(start, end))
        }
    }

    fun hasRemaining(): Boolean = chunkStack.isNotEmpty()

    fun writeNextChunk(gatt: BluetoothGatt, service: BluetoothGattService) {
        BleLog.debug(logTag, "Writing chunk of data.")


        // The chunk at index i goes to serviceUuids[i], so only up to four chunks (512 bytes) map
        // to a UUID.
        val characteristic = service.getCharacteristic(serviceUuids[chunkStack.size - 1])
        if (characteristic == null) {
            BleLog.warn(logTag, "Characteristic is null!")
            gatt.disconnect()
            return
        }

        try {
            // The chunk is popped before the write, so a failed write loses it and the connection
            // is dropped.
            characteristic.value = chunkStack.pop()
            val writingSuccess = gatt.writeCharacteristic(characteristic)
            if (!writingSuccess) {
                BleLog.warn(logTag, "WritingSuccess: $writingSuccess")
                gatt.disconnect()
                return
            }
        } catch (e: Exception) {
            BleLog.error(logTag, e)
            gatt.disconnect()
            return
        }
    }
}
