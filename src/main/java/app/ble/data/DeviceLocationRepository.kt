/*
 * Implements DeviceRepository by routing each call to one of two stores. Device queries and
 * inserts go to deviceRepository, and location queries, inserts and deletes go to
 * locationRepository. No call combines results from both stores.
 */
package app.ble.data

import app.ble.repository.device.DeviceDao
import app.ble.repository.device.DeviceStore
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.Maybe
import io.reactivex.Observable
/**
 * A single class gluing the device and location repositories to present a unified view.
 *
 * @property deviceRepository [DeviceDao]
 * @property locationRepository [DeviceStore]
 */
class DeviceLocationRepository(deviceRepository: DeviceDao, locationRepository: DeviceStore) :
    DeviceRepository {
    private val deviceRepository = deviceRepository
    private val locationRepository = locationRepository
    override fun getDevices() = deviceRepository.getAllDevices()
    override fun insertDevice(device: DeviceRecord) = deviceRepository.insertDevice(device)

    /**
     * The location list is served by locationRepository.getAllDevices.
     */
    override fun getLocations(): Observable<List<CredentialRecord>> = locationRepository.getAllDevices()
    /**
     * observeLocation and getLocation call different lookups on locationRepository, findDevice and
     * observeDevice respectively.
     */
    override fun observeLocation(location: String): Maybe<CredentialRecord> = locationRepository.findDevice(location)
    override fun insertLocation(location: CredentialRecord) = locationRepository.saveLocation(location)
    override fun getLocation(address: String): Maybe<CredentialRecord> = locationRepository.observeDevice(address)
    override fun getDevice(address: String): Maybe<DeviceRecord> = deviceRepository.observeDevice(address)
    /**
     * Deletion goes to locationRepository even though the method is named deleteDevice.
     */
    override fun deleteDevice(location: String) = locationRepository.deleteDevice(location)
}
