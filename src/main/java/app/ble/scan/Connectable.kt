package app.ble.scan

import cz.ixnenia.android.ble_reliable.facade.dto.DeviceConfiguration

/** Connects to a reader for GET_INFO and saves what it tells about itself. */
interface Connectable {
    fun connect(mac: String, name: String, showInApp: Boolean, isCompatible: Boolean, deviceConfiguration: DeviceConfiguration)
}
