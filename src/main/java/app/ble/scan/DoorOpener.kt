package app.ble.scan

import android.bluetooth.le.ScanResult
import android.os.ParcelUuid
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceConfiguration
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord as LocationRecord
import io.reactivex.Completable
interface DoorOpener {
    fun openDoor(address: String, name: String, configuration: DeviceConfiguration, connection: Completable? = null, locationInfo: LocationRecord? = null)
}

// Runs the block only when all five values are present, otherwise returns null.
fun <T1, T2, T3, T4, T5, R> ifAllNotNull(
    first: T1?,
    second: T2?,
    third: T3?,
    fourth: T4?,
    fifth: T5?,
    block: (T1, T2, T3, T4, T5) -> R
): R? {
    // A block that returns null gives the same result as a missing argument.
    return if (first != null && second != null && third != null && fourth != null && fifth != null) {
        block(first, second, third, fourth, fifth)
    } else {
        null
    }
}

// Returns the stored value for the key, or stores and returns the given one.
fun <KEY, VALUE> MutableMap<KEY, VALUE>.createIfAbsent(key: KEY, value: VALUE): VALUE {
    // The check and put are atomic only if other writers also lock on this same map. A key mapped
    // to null counts as absent and is overwritten.
    synchronized(this) {
        val existing = get(key)
        if (existing != null) {
            return existing
        }
        put(key, value)
    }
    // On insert the given value is returned, which is the one now stored.
    return value
}

// A device is reliable when it advertises this service UUID.
fun ScanResult.isReliable(): Boolean {
    return scanRecord?.serviceUuids?.contains(ParcelUuid.fromString("a61074c6-af4c-41fd-8f75-f0dc84aeb28c")) ?: false
}
