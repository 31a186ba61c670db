/*
 * Counts a wrapped device as ready exactly when its state is CONNECTED_TAP_READY or TAP_READY.
 */
package cz.ixnenia.android.ble_reliable.facade.dto

class TapReadyDevice(val deviceWithState: DeviceWithState): DeviceReadiness() {

    override fun isReady(): Boolean {
        return deviceWithState.state == State.CONNECTED_TAP_READY || deviceWithState.state == State.TAP_READY;
    }
}
