/*
 * Answers a location lookup for one MAC address in two steps. It first stores a device record for
 * that address through the owner's deviceFacade, then reads back the location stored for the
 * address. The answer goes to the caller's SingleSubject instead of being returned, and success,
 * failure and an empty result each end that subject.
 */
package app.ble.connect

import app.ble.access.OpenDoorState.LocationLookup
import app.ble.access.OpenDoorState.Location2 as Location
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.subjects.SingleSubject
import java.util.NoSuchElementException
import java.util.concurrent.Callable

internal class LocationResolver(private val owner: ReliableDeviceConnector, private val mac: String) : LocationLookup {

	// LocationLookup
	override fun lookUp(locationId: String,
	                    keyId: ByteArray,
	                    counter: Short,
	                    name: String,
	                    version: String,
	                    locationSubject: SingleSubject<Location>) {
		// The insert must finish before observeLocation runs, because flatMapMaybe subscribes only
		// after the preceding Single emits.
		owner.deviceFacade
				.insertDevice(DeviceRecord().apply {
					activated = true
					address = mac
					this.name = name
					this.version = version
					this.counter = counter
					show = true
					location = locationId
				})
				.toSingle(UnitCallable ())
				.flatMapMaybe { owner.deviceFacade.observeLocation(mac) }
				.subscribe({ locationSubject.onSuccess(Location(it.location, it.keyId, it.pubKey, it.authId)) }, { locationSubject.onError(it) }, { locationSubject.onError(NoSuchElementException("Location is unknown")) })
	}

	/**
	 * Provides the Unit value that toSingle emits once the insert completes.
	 */
	private class UnitCallable : Callable<Unit> {
		override fun call() = Unit
	}
}
