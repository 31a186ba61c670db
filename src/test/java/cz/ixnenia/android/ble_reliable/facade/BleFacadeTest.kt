package cz.ixnenia.android.ble_reliable.facade

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import app.ble.standin.DoorReader
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.StartOpeningResult
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.Collections

/** The door-access library as its callers use it (BleFacade), against the stand-in reader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleFacadeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val user = ByteArray(16) { it.toByte() }
    private val reader = DoorReader("Door", "loc-1", "2.1", 7, byteArrayOf(1, 2, 3, 4)).also { it.authIds += user }
    private val settings = object : DeviceInfo {
        override fun isActivated() = true
        override fun isDynamicRssiThreshold() = true
        override fun getRssiThreshold() = -90
        override fun isShown() = true
        override fun getAddress() = "1.0"
        override fun getVersion() = "user-1"
        override fun matchesLocation(location: String) = true
    }

    /** The phone sees the reader: Bluetooth and location on, the reader advertising and accepting GATT connections. */
    private fun readerInRange() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(MAC)
        shadowOf(device).setName(reader.name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            shadow.addDiscoverableService(reader.service)
            shadow.setGattCallback(reader.link(gatt, shadow.gattCallback))
            Handler(Looper.getMainLooper()).post { gatt.connect() }
        }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(advertisement())
    }

    private fun advertisement() = ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC),
        ScanRecord.parseFromBytes(reader.advertisement()), -50, System.nanoTime())

    private fun until(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun opensAPairedDoorWhenTheUserTaps() {
        val facade = BleFacade.create(app, settings)
        paired(facade)
        val states = Collections.synchronizedList(mutableListOf<State>())
        facade.observeDeviceState().subscribe { states += it.state }
        readerInRange()

        facade.getScanResult().startScan()
        until { State.CONNECTED_TAP_READY in states }
        val result = facade.startOpening(MAC, Completable.never()).blockingGet()
        until { State.DOOR_OPENED in states }

        assertEquals(StartOpeningResult.STARTED_OPENING, result)
        assertEquals(listOf(MAC), reader.openings)
        assertTrue(State.DOOR_OPENED in states)
        until { accessLogs() > 0 }
        assertEquals(1, accessLogs())

        facade.getAccessLogRepository().onConnectionChanged(false) // access logs off: the next opening is not logged
        states.clear()
        until { State.CONNECTED_TAP_READY in states }
        facade.startOpening(MAC, Completable.never()).blockingGet()
        until { reader.openings.size == 2 && State.DOOR_OPENED in states }
        assertEquals(listOf(MAC, MAC), reader.openings)
        assertEquals(1, accessLogs())
    }

    @Test
    fun pairsAReaderByGetInfo() {
        val facade = BleFacade.create(app, settings)
        facade.getDeviceRepository().insertLocation(CredentialRecord().apply {
            location = "loc-1"; keyId = reader.keyId; pubKey = reader.pubKey; authId = user
        }).subscribeOn(Schedulers.io()).blockingAwait()
        val states = Collections.synchronizedList(mutableListOf<State>())
        facade.observeDeviceState().subscribe { states += it.state }
        reader.pairing = true
        readerInRange()

        facade.getScanResult().startScan()
        until { State.CONNECTED_TAP_READY in states }

        val device = facade.getDeviceRepository().getDevice(MAC).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf("Door", "loc-1", "2.1", 7.toShort()), listOf(device.name, device.location, device.version, device.counter))
        assertTrue(State.CONNECTED_TAP_READY in states)
    }

    @Test
    fun connectsToTheReaderOnlyWhileTheUserMoves() {
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
        val facade = BleFacade.create(app, settings)
        paired(facade)
        val states = Collections.synchronizedList(mutableListOf<State>())
        facade.observeDeviceState().subscribe { states += it.state }
        readerInRange()

        facade.getScanResult().startScan()
        until { State.TAP_READY in states }
        assertTrue(State.CONNECTED_TAP_READY !in states)

        Thread.sleep(1100) // the scanner passes one advertisement of a reader a second
        floatArrayOf(9.8f, 12.5f, 7.1f, 11.9f).forEach {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, it)).build(), accelerometer)
        }
        val advertisement = advertisement()
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, advertisement) }
        until { State.CONNECTED_TAP_READY in states }
        assertTrue(State.CONNECTED_TAP_READY in states)
    }

    private fun paired(facade: BleFacade) = facade.getDeviceRepository().insertDevice(DeviceRecord().apply {
        address = MAC; name = "Door"; version = "2.1"; counter = 7; location = "loc-1"; activated = true; show = true
    }).andThen(facade.getDeviceRepository().insertLocation(CredentialRecord().apply {
        location = "loc-1"; keyId = reader.keyId; pubKey = reader.pubKey; authId = user
    })).subscribeOn(Schedulers.io()).blockingAwait()

    private fun accessLogs(): Int = SQLiteDatabase.openDatabase(app.getDatabasePath(DATABASE).path, null, SQLiteDatabase.OPEN_READONLY)
        .use { db -> db.rawQuery("SELECT COUNT(*) FROM access_log WHERE success = 1 AND mac = ?", arrayOf(MAC)).use { it.moveToFirst(); it.getInt(0) } }

    private companion object {
        const val MAC = "00:11:22:33:44:55"
        const val DATABASE = "cz.ixnenia.android.ble.database"
    }
}
