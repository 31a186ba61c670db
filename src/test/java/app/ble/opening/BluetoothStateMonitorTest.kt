package app.ble.opening

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import cz.ixnenia.android.ble_reliable.facade.BleState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothStateMonitorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
    private val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    @Test
    fun stateNamesWhatIsMissing() {
        val monitor = BluetoothStateMonitor(app)
        assertEquals(BleState.LOCATION_PERMISSION_NOT_GRANTED, monitor.currentState())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        adapter.setEnabled(false)
        assertEquals(BleState.BLUETOOTH_NOT_ENABLED, monitor.currentState())

        adapter.setEnabled(true)
        location.setLocationEnabled(false)
        assertEquals(BleState.LOCATION_SERVICES_NOT_ENABLED, monitor.currentState())

        location.setLocationEnabled(true)
        assertEquals(BleState.READY, monitor.currentState())
    }

    @Test
    fun bluetoothSwitchedOffIsReported() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        adapter.setEnabled(true)
        location.setLocationEnabled(true)
        val monitor = BluetoothStateMonitor(app)
        val states = monitor.observeState().test()

        adapter.setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        ShadowLooper.idleMainLooper()

        states.assertValues(BleState.BLUETOOTH_NOT_ENABLED)
    }
}
