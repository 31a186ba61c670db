package ble.advertising

import android.app.Application
import android.bluetooth.BluetoothAdapter
import app.ble.scan.model.BleDeviceAdvData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertisementTest {

    private val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")

    @Test
    fun readsTheReadersAdvertisement() {
        // RSSI level 5, flags touch active + in pairing, counter 0x0102 low byte first
        val adv = BleDeviceAdvData.parse(byteArrayOf(5, 0b1010, 0x02, 0x01))

        assertEquals(BleDeviceAdvData(0x0102, -45, false, true, false, true), adv)
    }

    @Test
    fun shortAdvertisementReadsAsEmpty() {
        assertEquals(BleDeviceAdvData(0, 0, false, false, false, false), BleDeviceAdvData.parse(byteArrayOf(5)))
    }

    @Test
    fun locationAdvertisementIsAllowedOnlyForAPairedLocationWithinTheConnectionLimit() {
        val adv = LocationAdvData(1, 2, false, false, false, 0x33)

        assertTrue(adv.isAllowed(setOf<Byte>(0x33), 3, device))
        assertFalse(adv.isAllowed(setOf<Byte>(0x34), 3, device))
        assertFalse(adv.isAllowed(setOf<Byte>(0x33), 4, device))
        assertTrue(LocationAdvData(1, 2, true, false, false, 0x33).isAllowed(emptySet(), 0, device))
        assertFalse(InvalidAdvData().isAllowed(setOf<Byte>(0), 0, device))
    }
}
