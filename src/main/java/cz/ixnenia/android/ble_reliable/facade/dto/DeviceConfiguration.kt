/*
 * Modes a device supports, tap, touch or both, carried by DeviceWithState.
 */
package cz.ixnenia.android.ble_reliable.facade.dto

enum class DeviceConfiguration {
    TAP_MODE, TOUCH_MODE, BOTH
}
