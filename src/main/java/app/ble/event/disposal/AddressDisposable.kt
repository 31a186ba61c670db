package app.ble.event.disposal

/** Binds a [Disconnectable] to the MAC address of the device it is connected to. */
class AddressDisposable(private val disconnectable: Disconnectable, val address: String) {

    fun disconnect() = disconnectable.disposeAction()
}
