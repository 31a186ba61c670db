/*
 * Maps a BLE library state to true only when it is exactly READY, and to false for every other
 * state.
 */
package com.telnolor.kone.residential.access.impl

import cz.ixnenia.android.ble_reliable.facade.BleState
import io.reactivex.functions.Function

internal object BleReadyStateMapper : Function<BleState, Boolean> {
    override fun apply(bleState: BleState): Boolean {
        return bleState === BleState.READY
    }
}
