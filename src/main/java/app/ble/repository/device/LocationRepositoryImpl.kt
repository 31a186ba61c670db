/*
 * Keeps per-location credentials (key id, public key, auth id) by wrapping LocationDao calls in Rx
 * types and converting each LocationEntity to a CredentialRecord through convertLocation. Lookups
 * go by device address in findDevice or by location in observeDevice. Writes and deletes run only
 * when the returned Completable is subscribed.
 */
package app.ble.repository.device

import app.ble.repository.device.dao.LocationDao
import app.ble.repository.device.entity.LocationEntity
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

internal class LocationRepositoryImpl(private val locationDao: LocationDao) : DeviceStore {

    override fun getAllDevices(): Observable<List<CredentialRecord>> =
        locationDao.getAll().toObservable().map { locationDbEntities -> locationDbEntities.map { convertLocation(it) } }


    /**
     * Looks up by device address through getForDevice, unlike observeDevice below, which uses the
     * location string as its key.
     */
    override fun findDevice(address: String): Maybe<CredentialRecord> =
        locationDao.getForDevice(address).map { convertLocation(it) }


    override fun observeDevice(location: String): Maybe<CredentialRecord> =
        locationDao.get(location).map { convertLocation(it) }


    /**
     * This overload passes only the location, key id and public key, so it writes no authId; the
     * record-based overload below also sets authId.
     */
    override fun saveLocation(location: String, keyId: ByteArray, pubKey: ByteArray): Completable =
        Completable.fromCallable { locationDao.saveLocation(location, keyId, pubKey) }

    override fun deleteDevice(location: String): Completable =
        Completable.fromCallable { locationDao.delete(location) }

    override fun saveLocation(location: CredentialRecord): Completable = Completable.fromCallable {
        locationDao.saveLocation(
            LocationEntity().apply {
                keyId = location.keyId
                pubKey = location.pubKey
                this.location = location.location
                authId = location.authId
            }
        )
    }

    private fun convertLocation(entity: LocationEntity): CredentialRecord = CredentialRecord().apply {
        keyId = entity.keyId
        pubKey = entity.pubKey
        location = entity.location
        authId = entity.authId
    }
}
