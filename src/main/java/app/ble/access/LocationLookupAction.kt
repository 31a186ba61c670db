/*
 * Starts a location lookup when it is invoked with the five info fields. It creates a
 * SingleSubject and subscribes LocationConsumer and UnknownLocationConsumer to it. It then hands
 * the subject to LocationLookup.lookUp, whose implementation must signal it.
 */
package app.ble.access

import app.ble.access.OpenDoorState.Location2
import app.ble.access.OpenDoorState.LocationLookup
import app.response.GetInfoResponse
import io.reactivex.subjects.SingleSubject

class LocationLookupAction(private val callback: LocationLookup, val state: OpenDoorState, info: GetInfoResponse) : Function5<String,ByteArray,Short,String,String,Unit> {
    override fun invoke(locationId: String, keyId: ByteArray, counter: Short, name: String, version: String) {
        val singleSubject = SingleSubject.create<Location2>()
        // The old lookup is disposed first, and the new subscription is stored so that connect and
        // onCancel can dispose it.
        state.lookupSubscription?.dispose()
        state.lookupSubscription =
                singleSubject.subscribe(
                        LocationConsumer(this),
                        UnknownLocationConsumer(this)
                )
        callback.lookUp(locationId, keyId, counter, name, version, singleSubject)
    }
}
