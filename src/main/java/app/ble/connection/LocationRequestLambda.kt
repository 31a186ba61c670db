/*
 * Five-argument callback that asks the LocationProvider for a location and routes the answer: a
 * value goes to DoorSession.LocationConsumer, and an error closes the session via
 * DisconnectOnUnknownLocation.
 */
package app.ble.connection

import app.ble.response.GetInfoResponse
import io.reactivex.subjects.SingleSubject
import kotlin.jvm.functions.Function5

class LocationRequestLambda(val sensorCallback: DoorSession.LocationProvider, val manager: DoorSession, response: GetInfoResponse) :
    Function5<String, ByteArray, Short, String, String, Unit> {
    override fun invoke(locationId: String, keyId: ByteArray, locaVersion: Short, name: String, version: String) {
        val subject = SingleSubject.create<DoorSession.Location>()
        // Any earlier lookup's subscription is disposed before the new one replaces it.
        manager.pendingSubscription?.dispose()
        manager.pendingSubscription = subject.subscribe(DoorSession.LocationConsumer(manager), DisconnectOnUnknownLocation<Throwable>(this))
        sensorCallback.provide(locationId, keyId, locaVersion, name, version, subject)
    }
}
