package app.ble.access

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import app.ble.standin.LegacyDoorReader
import cz.ixnenia.android.ble_reliable.facade.BleFacade
import cz.ixnenia.android.ble_reliable.facade.DeviceInfo
import cz.ixnenia.android.ble_reliable.facade.dto.StartOpeningResult
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/** A door of the older reader generation (legacy protocol: OpenDoorState over BleGattCallback) opened through BleFacade. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyDoorOpeningTest {

    private val app = RuntimeEnvironment.getApplication()
    private val user = ByteArray(16) { it.toByte() }
    private val reader = LegacyDoorReader("Old door", "loc-1", "1.4", 3, byteArrayOf(5, 6, 7, 8)).also { it.authIds += user }
    private val settings = object : DeviceInfo {
        override fun isActivated() = true
        override fun isDynamicRssiThreshold() = true
        override fun getRssiThreshold() = -90
        override fun isShown() = true
        override fun getAddress() = "1.0"
        override fun getVersion() = "user-1"
        override fun matchesLocation(location: String) = true
    }

    /** Taps the paired door once it is in range and returns the states the facade reported up to the end of the opening. */
    private fun tap(keyId: ByteArray = reader.keyId): List<State> {
        val facade = BleFacade.create(app, settings)
        facade.getDeviceRepository().insertDevice(DeviceRecord().apply {
            address = MAC; name = reader.name; version = reader.version; counter = reader.counter; location = "loc-1"; activated = true; show = true
        }).andThen(facade.getDeviceRepository().insertLocation(CredentialRecord().apply {
            location = "loc-1"; this.keyId = keyId; pubKey = reader.pubKey; authId = user
        })).subscribeOn(Schedulers.io()).blockingAwait()
        val states = Collections.synchronizedList(mutableListOf<State>())
        facade.observeDeviceState().subscribe { states += it.state }

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter.getRemoteDevice(MAC)).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            shadow.addDiscoverableService(reader.service)
            shadow.setGattCallback(reader.link(gatt, shadow.gattCallback))
            Handler(Looper.getMainLooper()).post { gatt.connect() }
        }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(adapter.getRemoteDevice(MAC), ScanRecord.parseFromBytes(reader.advertisement()), -50, System.nanoTime()))

        facade.getScanResult().startScan()
        until { State.TAP_READY in states }
        assertEquals(StartOpeningResult.STARTED_OPENING, facade.startOpening(MAC, Completable.never()).blockingGet())
        until { states.last() !in listOf(State.TAP_READY, State.CONNECTING) }
        return states
    }

    private fun until(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun opensTheDoorWhenTheUserTaps() {
        assertEquals(listOf(State.TAP_READY, State.CONNECTING, State.DOOR_OPENED), tap())
        assertEquals(listOf(MAC), reader.openings)
    }

    @Test
    fun refusesAStaleKey() {
        assertEquals(State.INVALID_KEY_ID, tap(keyId = byteArrayOf(1)).last())
        assertEquals(emptyList<String>(), reader.openings)
    }

    private companion object {
        const val MAC = "00:11:22:33:44:66"
    }
}
