package app.common.util

/** A BLE device known by its MAC address. */
interface Device {
    fun getMac(): String
}
