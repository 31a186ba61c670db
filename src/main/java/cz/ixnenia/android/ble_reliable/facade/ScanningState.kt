/*
 * Scanning is active, turned off, or blocked by permission, Bluetooth or location.
 */
package cz.ixnenia.android.ble_reliable.facade

enum class ScanningState {
    ACTIVE,
    TURNED_OFF,
    MISSING_LOCATION_PERMISSION,
    BLUETOOTH_TURNED_OFF,
    LOCATION_TURNED_OFF,
}
