/*
 * Readiness values for Bluetooth, permission and location that observeBleState emits.
 */
package cz.ixnenia.android.ble_reliable.facade

enum class BleState {
    BLUETOOTH_NOT_AVAILABLE,
    LOCATION_PERMISSION_NOT_GRANTED,
    BLUETOOTH_NOT_ENABLED,
    LOCATION_SERVICES_NOT_ENABLED,
    READY
}
