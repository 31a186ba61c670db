package app.ble.event.disposal

import app.common.util.Device

/**
 * What is bound to each device (by MAC): the connected GATT callbacks, disconnected together when
 * the device is forgotten, and the latest session or request run against it.
 */
class DisposeBag {

    val devicesByMac = HashMap<String, MutableList<AddressDisposable>>()
    val sessionsByMac = HashMap<String, Device>()

    @Synchronized
    fun add(disposable: AddressDisposable) {
        devicesByMac.getOrPut(disposable.address) { ArrayList() }.add(disposable)
    }

    @Synchronized
    fun add(device: Device) {
        sessionsByMac[device.getMac()] = device
    }
}
