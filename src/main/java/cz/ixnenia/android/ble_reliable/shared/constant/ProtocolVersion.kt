/*
 * Protocol variants, V1 or V2_RELIABLE, that DeviceWithState carries for a device.
 */
package cz.ixnenia.android.ble_reliable.shared.constant

enum class ProtocolVersion {
    V1,
    V2_RELIABLE,
}
