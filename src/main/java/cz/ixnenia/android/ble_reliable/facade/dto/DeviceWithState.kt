/*
 * Read-only snapshot of a device's MAC, name, configuration, protocol version and state; a state
 * change yields a new instance through withState.
 */
package cz.ixnenia.android.ble_reliable.facade.dto

import cz.ixnenia.android.ble_reliable.shared.constant.ProtocolVersion

class DeviceWithState(
        val mac: String,
        val deviceName: String,
        val deviceConfiguration: DeviceConfiguration,
        val protocolVersion: ProtocolVersion,
        val state: State
) {
    /**
     * Spells out all five properties, since this plain class has no generated toString.
     */
    override fun toString(): String {
        return "DeviceWithState(mac='$mac', deviceName='$deviceName', deviceConfiguration=$deviceConfiguration, protocolVersion=$protocolVersion, state=$state)"
    }

    /**
     * Copies the other four properties and swaps only the state, leaving this instance unchanged,
     * so callers must keep the returned object.
     */
    fun withState(state: State): DeviceWithState {
        return DeviceWithState(
            this.mac,
            this.deviceName,
            this.deviceConfiguration,
            this.protocolVersion,
            state
        )
    }
}
