package app.ble.connection

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import app.ble.connection.DoorSession.AccessResult
import app.ble.event.Optional
import app.ble.event.disposal.DisposeBag
import app.ble.standin.DoorReader
import app.ble.util.GattConnector
import cz.ixnenia.android.ble_reliable.shared.smart_algorithm.IBleAlgorithmManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reliable protocol's secure session (START_SECURE, CREDENTIALS_INFO, PHONE_INFO, IDENTIFY, NOTIFY) against the stand-in reader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DoorSessionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val user = ByteArray(16) { it.toByte() }
    private val reader = DoorReader("Door", "loc-1", "2.1", 7, byteArrayOf(1, 2, 3, 4)).also { it.authIds += user }

    private fun open(keyId: ByteArray = reader.keyId, authId: ByteArray = user, tap: Boolean = true): MutableList<AccessResult> {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            shadow.addDiscoverableService(reader.service)
            shadow.setGattCallback(reader.link(gatt, shadow.gattCallback))
            Handler(Looper.getMainLooper()).post { gatt.connect() }
        }
        val results = mutableListOf<AccessResult>()
        val session = DoorSession(MAC, "Door", DoorSession.Location("loc-1", keyId, reader.pubKey, authId), null,
            object : DoorSession.KeyListener {
                override fun store(locationId: String, keyId: ByteArray, pubKey: ByteArray) {}
            },
            Observable.never<Optional<String>>(),
            object : DoorSession.StatusListener {
                override fun onStatus(result: AccessResult) { results += result }
            },
            Observable.never(),
            object : IBleAlgorithmManager {
                override fun start() {}
                override fun stop() {}
                override fun isUserMoving() = true
                override fun canOpen(mac: String): Single<Unit> = Single.just(Unit)
            },
            tap, "user-1", "1.0")
        GattConnector.connect(app, MAC, GattCallback(session, PublishSubject.create(), PublishSubject.create(), DisposeBag()), false)
        until { results.isNotEmpty() }
        return results
    }

    private fun until(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun opensTheDoor() {
        assertEquals(listOf(AccessResult.DOOR_OPENED), open())
        assertEquals(listOf(MAC), reader.openings)
    }

    @Test
    fun opensTheDoorWhenTheReaderIsTouched() {
        val results = open(tap = false)
        reader.touch()
        until { AccessResult.DOOR_OPENED in results }
        assertEquals(listOf(AccessResult.CONNECTED_TAP_READY, AccessResult.DEVICE_TOUCHED, AccessResult.DOOR_OPENED), results)
        assertEquals(listOf(MAC), reader.openings)
    }

    @Test
    fun reportsWhyTheDoorStaysShut() {
        assertEquals(listOf(AccessResult.INVALID_KEYID), open(keyId = byteArrayOf(9)))
        assertEquals(listOf(AccessResult.INVALID_AUTHID_INFO), open(authId = ByteArray(16)))
        reader.locked = true
        assertEquals(listOf(AccessResult.DOOR_LOCKED), open())
        reader.blockedMacs += MAC
        assertEquals(listOf(AccessResult.MAC_BLOCKED), open())
        assertEquals(emptyList<String>(), reader.openings)
    }

    private companion object {
        const val MAC = "00:11:22:33:44:55"
    }
}
