/*
 * Maps device records between the shared DeviceRecord DTO and the Room DeviceEntity, exposing
 * reads as Observable or Maybe streams and writes as Completables. Reads convert each entity
 * through convertDevice, and insertDevice performs the inverse copy, so a new field must be added
 * to both mappings to survive a round trip. Completable.fromCallable defers each DAO write until
 * subscription.
 */
package app.ble.repository.device

import app.ble.repository.device.dao.DeviceRoomDao
import app.ble.repository.device.entity.DeviceEntity
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

internal class DeviceRepositoryImpl(private val deviceDao: DeviceRoomDao) : DeviceDao {

    override fun getAllDevices(): Observable<List<DeviceRecord>> =
        deviceDao.getAllWithLocation().toObservable().map { deviceDbEntities -> deviceDbEntities.map { convertDevice(it) } }


    override fun observeDevice(address: String): Maybe<DeviceRecord> =
        deviceDao.getDevice(address).map { convertDevice(it) }


    override fun insertDevice(device: DeviceRecord): Completable = Completable.fromCallable {
        deviceDao.insertDevice(
            DeviceEntity().apply {
                activated = device.activated
                address = device.address
                name = device.name
                version = device.version
                counter = device.counter
                location = device.location
                show = device.show
                minRssi = device.minRssi
                maxRssi = device.maxRssi
                dynamicRssiThreshold = device.dynamicRssiThreshold
                rssiThreashold = device.rssiThreashold
            }
        )
    }

    /**
     * Changes only the stored minimum RSSI for this MAC; updateMaxRssi below does the same for the
     * maximum.
     */
    override fun updateMinRssi(mac: String, rssi: Int): Completable = Completable.fromCallable {
        deviceDao.updateMinRssi(mac, rssi)
    }

    override fun updateMaxRssi(mac: String, rssi: Int): Completable = Completable.fromCallable {
        deviceDao.updateMaxRssi(mac, rssi)
    }

    private fun convertDevice(entity: DeviceEntity) = DeviceRecord().apply {
        activated = entity.activated
        address = entity.address
        name = entity.name
        version = entity.version
        counter = entity.counter
        location = entity.location
        show = entity.show
        minRssi = entity.minRssi
        maxRssi = entity.maxRssi
        rssiThreashold = entity.rssiThreashold
        dynamicRssiThreshold = entity.dynamicRssiThreshold
    }
}
