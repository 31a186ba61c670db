package com.telnolor.kone.residential.access.impl

import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.facade.dto.a_2
import io.reactivex.y.i_2

internal object BleNotReadyForPairingFilter : i_2<a_2> {
    override fun test(it: a_2): Boolean {
        return it.f() != State.READY_FOR_PAIRING
    }
}
