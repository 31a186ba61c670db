/*
 * Supplies a door session with the location credentials for one mac by first saving the device as
 * activated and shown, then reading its stored location. The result is delivered through the
 * SingleSubject the session passes in, via three small callback classes, one per outcome of the
 * lookup.
 */
package a.a.a.a.c.mapping

import app.ble.connection.DoorSession
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.SingleSubject
import java.util.NoSuchElementException
import java.util.concurrent.Callable

class LocationInfoCallback(
        val session: ConnectionOpener,
        val mac: String
) : DoorSession.LocationProvider {
    /**
     * Gives the Completable from insertDevice a Unit value so that it can become a Single and be
     * chained with flatMapMaybe.
     */
    object UnitCallable : Callable<Unit> {
        override fun call() = Unit
    }

    class LocationSuccessConsumer(
            val locationSubject: SingleSubject<DoorSession.Location>
    ) : Consumer<CredentialRecord> {
        /**
         * Copies location, keyId, pubKey and authId from the stored credential into the Location
         * the session waits for.
         */
        override fun accept(t: CredentialRecord) {
            locationSubject.onSuccess(DoorSession.Location(
                    t.location, t.keyId, t.pubKey, t.authId))
        }
    }

    class LocationErrorConsumer(
            val locationSubject: SingleSubject<DoorSession.Location>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            locationSubject.onError(t)
        }
    }

    /**
     * Runs when the lookup completes empty, turning a missing location into an error so that the
     * subject still terminates.
     */
    class LocationUnknownAction(
            val locationSubject: SingleSubject<DoorSession.Location>
    ) : Action {
        override fun run() {
            locationSubject.onError(NoSuchElementException("Location is unknown"))
        }
    }

    override fun provide(locationId: String, keyId: ByteArray, shortId: Short, name: String, version: String, locationSubject: SingleSubject<DoorSession.Location>) {
        // Saves the device, then reads its stored location back
        session.deviceFacade
                .insertDevice(
                        DeviceRecord().also {
                            // activated and show are forced to true here, unlike the get-info path
                            // in DeviceConnector, which takes them from the event and from the
                            // name.
                            it.activated = true
                            it.address = mac
                            it.name = name
                            it.version = version
                            it.counter = shortId
                            it.show = true
                            it.location = locationId
                        })
                .toSingle(UnitCallable)
                .flatMapMaybe { session.deviceFacade.observeLocation(mac) }
                .subscribe(
                        LocationSuccessConsumer(locationSubject),
                        LocationErrorConsumer(locationSubject),
                        LocationUnknownAction(locationSubject))
    }
}
