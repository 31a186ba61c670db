/*
 * Pairs a scanned MAC address with the signal strength reported for it.
 */
package cz.ixnenia.android.ble_reliable.facade.dto

class ScanResult2(
    val macAddress: String,
    val rssi: Int
)
