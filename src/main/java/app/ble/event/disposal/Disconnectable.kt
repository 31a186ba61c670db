package app.ble.event.disposal

/** A GATT callback that can be torn down: [disposeAction] ends its timers and stops its session. */
interface Disconnectable {
    val disposeAction: () -> Unit
}
