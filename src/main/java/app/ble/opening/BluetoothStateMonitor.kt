/*
 * Tracks whether Bluetooth scanning is possible by re-running adapter, permission and location
 * checks whenever the system reports a Bluetooth or location-provider change. Both broadcast
 * receivers funnel into checkStateChanged. That method compares the fresh state with the last
 * stored one and publishes only changes to subscribers of observeState. The stored state is
 * computed once at construction, before the receivers are registered, so the first broadcast is
 * compared against that snapshot.
 */
package app.ble.opening

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import app.ble.util.GattConnector
import app.ble.state.BleStateManager
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.BleState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BluetoothStateMonitor(private val context: Context) : BleStateManager {
    private val TAG = BluetoothStateMonitor::class.java.simpleName
    /**
     * A PublishSubject replays nothing, so a new subscriber gets no current value and must call
     * currentState() for its starting point.
     */
    private val stateSubject = PublishSubject.create<BleState>()

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                BleLog.d(TAG, "BluetoothAdapter.ACTION_STATE_CHANGED")
                checkStateChanged()
            }
        }
    }
    private val locationServicesStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                BleLog.d(TAG, "LocationManager.PROVIDERS_CHANGED_ACTION")
                checkStateChanged()
            }
        }
    }

    private var state = currentState()


    init {
        context.registerReceiver(locationServicesStateReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        context.registerReceiver(stateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }


    private fun checkStateChanged() {
        val previouslyState = state;
        state = currentState()
        BleLog.d(TAG, "checkStateChanged(): $state")
        // Broadcasts that leave the computed state unchanged emit nothing, so subscribers see each
        // state only once per change.
        if (previouslyState != state) {
            BleLog.d(TAG, "checkStateChanged(): previously was different")
            stateSubject.onNext(state)
        }
    }

    /**
     * Checks run in priority order and the first failure wins. For example, with Bluetooth off and
     * location permission missing, the result is LOCATION_PERMISSION_NOT_GRANTED.
     */
    fun currentState(): BleState {
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            return BleState.BLUETOOTH_NOT_AVAILABLE;
        }

        if (!GattConnector.hasLocationPermission(context)) {
            return BleState.LOCATION_PERMISSION_NOT_GRANTED
        }

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!(bluetoothAdapter?.isEnabled ?: false)) {
            return BleState.BLUETOOTH_NOT_ENABLED
        }

        if (!GattConnector.isLocationEnabled(context)) {
            return BleState.LOCATION_SERVICES_NOT_ENABLED
        }

        return BleState.READY
    }

    override fun observeState(): Observable<BleState> {
        return stateSubject
    }


}
