/*
 * Mutable stored settings and signal statistics for one device; its lateinit string fields throw
 * if read before they are set.
 */
package cz.ixnenia.android.ble_reliable.shared.repository.device.dto

class DeviceRecord {
    lateinit var address: String
    lateinit var name: String
    lateinit var version: String
    var counter: Short = 0
    var activated: Boolean = false
    var show: Boolean = false
    lateinit var location: String
    /**
     * Start at opposite extremes, so min and max comparisons against any first reading, such as
     * -70, give -70 for both.
     */
    var minRssi = Integer.MAX_VALUE
    var maxRssi = Integer.MIN_VALUE
    var dynamicRssiThreshold: Boolean = true
    var rssiThreashold: Int = -90

    override fun toString(): String {
        return "Device(address='$address', name='$name', version='$version', counter=$counter, activated=$activated, show=$show, location='$location', minRssi=$minRssi, maxRssi=$maxRssi, dynamicRssiThreshold=$dynamicRssiThreshold, rssiThreashold=$rssiThreashold)"
    }


}
