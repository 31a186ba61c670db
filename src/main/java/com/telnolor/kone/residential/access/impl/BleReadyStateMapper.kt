package com.telnolor.kone.residential.access.impl

import cz.ixnenia.android.ble_reliable.facade.BleState
import io.reactivex.y.h_2

internal object BleReadyStateMapper : h_2<BleState, Boolean> {
    override fun apply(bleState: BleState): Boolean {
        return bleState === BleState.READY
    }
}
