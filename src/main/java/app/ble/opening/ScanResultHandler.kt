/*
 * Turns each throttled scan result into a device event. Devices advertising the given service UUID
 * go to bleConnectionManager. For reliable devices, the first manufacturer data entry is decoded
 * into ConnectionLimitAdvData for 4 bytes, LocationAdvData otherwise, or InvalidAdvData on
 * failure, and sent with the RSSI to bleConnectionManagerR.
 */
package app.ble.opening

import android.bluetooth.le.ScanResult
import android.os.ParcelUuid
import app.ble.scan.model.BleDevice
import app.ble.scan.model.BleDeviceAdvData
import app.ble.scan.isReliable
import ble.advertising.AdvertisingData
import ble.advertising.ConnectionLimitAdvData
import ble.advertising.BleDeviceR as DeviceAdvPair
import ble.advertising.InvalidAdvData
import ble.advertising.LocationAdvData
import io.reactivex.functions.Consumer
import java.nio.ByteBuffer

class ScanResultHandler<T>(val scanner: BleScanner) : Consumer<ScanResult> {
    override fun accept(pair: ScanResult) {
        // A result without a scan record or manufacturer data is dropped before being reported as
        // discovered.
        val manufacturerSpecificData = pair.scanRecord?.manufacturerSpecificData ?: return

        // Discovery is published before the data checks, so a device with empty manufacturer data
        // is still reported.
        scanner.discoveredDevices.onNext(pair.device.address)

        if (manufacturerSpecificData.size() == 0) return
        // Only the entry at index 0 of the SparseArray is used, which is the one with the smallest
        // manufacturer id.
        val data = manufacturerSpecificData.get(manufacturerSpecificData.keyAt(0)) ?: return

        // Devices advertising this service UUID are passed to the connection manager
        val serviceUuids = pair.scanRecord?.serviceUuids

        if (serviceUuids?.contains(ParcelUuid.fromString("a54e8025-b815-41ba-bf3f-cbf7d06de5b4")) == true) {
            scanner.bleConnectionManager.onDeviceDiscovered(BleDevice(pair.device, BleDeviceAdvData.parse(data)))
            return
        }

        if (!pair.isReliable()) return

        val advData: AdvertisingData = if (data.size == 4) {
            try {
                // Flags and sequence are read from data[1], the counter from data[3] and data[2]
                val openAttemptInProgressBit = data[1].toInt().shr(2).and(0x1) == 0x1
                val isRearmInProgressBit = data[1].toInt().shr(3).and(0x1) == 0x1
                val doorsOpenedBit = data[1].toInt().shr(0).and(0x1) == 0x1
                // Sequence is the upper four bits, e.g. data[1] = 0x25 gives sequence 2, open
                // attempt set, rearm clear and doors opened set.
                val sequence = data[1].toInt().shr(4).toShort()
                val buffer = ByteBuffer.wrap(byteArrayOf(data[3], data[2]))
                // ByteBuffer reads big-endian, so data[3] is the high byte: data[2] = 0x10 and
                // data[3] = 0x02 give 0x0210 = 528.
                val counter = buffer.short

                ConnectionLimitAdvData(counter, sequence, isRearmInProgressBit, doorsOpenedBit, openAttemptInProgressBit)
            } catch (e: Exception) {
                InvalidAdvData()
            }

        } else {
            try {
                // Flags are read from data[0], the sequence from data[1], the counter from data[3] and data[2]
                val openAttemptInProgressBit = data[0].toInt().shr(1).and(0x1) == 0x1
                val isRearmInProgressBit = data[0].toInt().shr(7).and(0x1) == 0x1
                val doorsOpenedBit = data[0].toInt().shr(0).and(0x1) == 0x1
                val sequence = data[1].toInt().shr(4).toShort()
                val counterData = byteArrayOf(data[3], data[2])
                // This branch needs at least 5 bytes; data of 0 to 3 bytes throws on indexing and
                // becomes InvalidAdvData.
                val userNameByte = data[4]
                val buffer = ByteBuffer.wrap(counterData)
                val counter = buffer.short

                LocationAdvData(counter, sequence, isRearmInProgressBit, doorsOpenedBit, openAttemptInProgressBit, userNameByte)
            } catch (e: Exception) {
                InvalidAdvData()
            }

        }

        scanner.bleConnectionManagerR.onStatus(pair.rssi, DeviceAdvPair(pair.device, advData))
    }
}
