/*
 * Passes a device only while its state is anything other than READY_FOR_PAIRING, so devices ready
 * to pair are dropped.
 */
package com.telnolor.kone.residential.access.impl

import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import io.reactivex.functions.Predicate

internal object BleNotReadyForPairingFilter : Predicate<DeviceWithState> {
    override fun test(it: DeviceWithState): Boolean {
        return it.state != State.READY_FOR_PAIRING
    }
}
