/*
 * Implements LocationRepository by sending key saving to locationRepository and min/max RSSI
 * updates to deviceRepository. It adds no logic of its own.
 */
package app.ble.data

import app.ble.repository.device.DeviceDao
import app.ble.repository.device.DeviceStore

/**
 * Wrapper around [DeviceDao] and [DeviceStore]
 *
 * @property deviceRepository [DeviceDao]
 * @property locationRepository [DeviceStore]
 */

class DeviceService(deviceRepository: DeviceDao, locationRepository: DeviceStore) :
    LocationRepository {
    private val deviceRepository = deviceRepository
    private val locationRepository = locationRepository

    override fun saveLocation(location: String, keyId: ByteArray, pubKey: ByteArray) = locationRepository.saveLocation(location, keyId, pubKey)
    /**
     * Both RSSI updates go to the device store, keyed by mac.
     */
    override fun updateMinRssi(mac: String, value: Int) = deviceRepository.updateMinRssi(mac, value)
    override fun updateMaxRssi(mac: String, value: Int) = deviceRepository.updateMaxRssi(mac, value)
}
