/*
 * Prepares one outgoing BLE payload, optionally encrypting it, then splits it into 128-byte chunks
 * held on a stack. Each writeNextChunk call pops one chunk and writes it to a characteristic
 * chosen by how many chunks remain, so the caller calls it once per chunk. A failed write is
 * retried up to five times, 200 ms apart, on an Rx timer, and then the connection is dropped.
 * After encryption, iv holds the last 16 ciphertext bytes to chain into the next message.
 */
package a.a.a.a.c.transfer

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import app.crypto.CryptoHelper
import java.util.Stack
import java.util.UUID
import java.util.concurrent.TimeUnit

class ChunkedGattWriter(data: ByteArray, encrypt: Boolean, keyHead: ByteArray?, keyTail: ByteArray?, var iv: ByteArray, val deviceName: String, val mac: String) {
    val TAG = ChunkedGattWriter::class.java.simpleName
    /**
     * Indexed by remaining chunk count minus one, so the final chunk written always goes to the
     * first UUID.
     */
    val uuids: Array<UUID> = arrayOf(
            UUID.fromString("7dd54278-e9df-4786-88ed-796acb5be27f"),
            UUID.fromString("8cc12125-0e0d-4093-9112-9ce4ee56a832")
    )
    /**
     * The last chunk sits on top, so chunks go out tail first: 200 bytes splits into 128 and 72,
     * the 72-byte tail goes to uuids[1], then the 128-byte head to uuids[0].
     */
    val chunks: Stack<ByteArray> = Stack()
    /**
     * Only the most recent retry's subscription is kept; each new retry overwrites it.
     */
    var retrySubscription: Disposable? = null


    init {
        var preparedData = data
        if (encrypt) {
            BleLog.writer.d(TAG, "SecurityUtils.encrypt, name: $deviceName, mac: $mac")
            // The key is a hash of keyHead, keyTail and a fixed suffix, so both keys must be
            // non-null whenever encrypt is true.
            preparedData = CryptoHelper.encrypt(CryptoHelper.hash(keyHead!! + keyTail!! + "dec-734296137".toByteArray()), iv, data)
            // the last 16 bytes of the encrypted message become the IV for the next one
            iv = preparedData.copyOfRange(preparedData.size - 16, preparedData.size)
        }

        // split into 128-byte chunks; the last chunk ends up on top of the stack
        var pos = 0
        // The last chunk may be shorter, e.g. 300 bytes gives 128, 128 and 44.
        while (pos < preparedData.size) {
            val nextPos = pos + 128
            chunks.push(preparedData.copyOfRange(pos, if (nextPos > preparedData.size) preparedData.size else nextPos))
            pos = nextPos
        }
    }

    fun writeNextChunk(gatt: BluetoothGatt, service: BluetoothGattService) {
        BleLog.writer.i(TAG, "Writing chunk of data. name: $deviceName, mac: $mac")
        // The characteristic is chosen before the pop, so the count still includes the chunk about
        // to be sent, and chunks must remain when this is called.
        val characteristic = service.getCharacteristic(uuids[chunks.size - 1])

        if (characteristic == null) {
            BleLog.writer.d(TAG, "Characteristic is null! name: $deviceName, mac: $mac")
            // The chunk is not popped here, so nothing is lost from the stack before the
            // disconnect.
            gatt.disconnect()
            return
        }

        val messageToSend = chunks.pop()
        // Five retries allow up to six attempts in all.
        writeChunk(characteristic, messageToSend, gatt, 5)
    }

    fun writeChunk(characteristic: BluetoothGattCharacteristic, data: ByteArray, gatt: BluetoothGatt, retries: Int) {
        try {
            characteristic.value = data
            // A false result means the write could not be started.
            val isWritingChunkSuccess = gatt.writeCharacteristic(characteristic)

            when {
                !isWritingChunkSuccess && retries > 0 -> {
                    BleLog.writer.d(TAG, "WritingSuccess: $isWritingChunkSuccess, name: $deviceName, mac: $mac")
                    // Each retry calls writeChunk again after 200 ms with one fewer retry,
                    // counting 5 down to 0.
                    retrySubscription = Single.fromCallable {
                        writeChunk(characteristic, data, gatt, retries - 1)
                    }.delaySubscription(200, TimeUnit.MILLISECONDS).subscribe(
                            {},
                            { error -> BleLog.writer.e(TAG, error) }
                    )

                }
                // Only reached once retries is 0 and the write fails again.
                !isWritingChunkSuccess -> {
                    BleLog.writer.d(TAG, "Number of retries depleted, name: $deviceName, mac: $mac")
                    gatt.disconnect()
                }
            }
        } catch (e: Exception) {
            // Any exception while writing also ends the connection.
            BleLog.writer.e(TAG, e)
            gatt.disconnect()
        }
    }
}
