/*
 * Copies a successfully looked-up Location2 into the OpenDoorState fields and resumes door
 * opening.
 */
package app.ble.access

import app.ble.access.OpenDoorState.Location2
import io.reactivex.functions.Consumer

/**
 * Handles the location looked up after a get info response.
 */
class LocationConsumer<T>(private val callback: LocationLookupAction) : Consumer<T> {
    override fun accept(t: T) {
        val location = t as Location2
        callback.state.locationId = location.locationId
        callback.state.keyId = location.keyId
        callback.state.pubKey = location.pubKey
        callback.state.authId = location.authId
        // The null advData always takes handleLocation's branch that starts the secure session.
        callback.state.handleLocation(null, location)
    }
}
