package com.telnolor.kone.residential.access.impl

import cz.ixnenia.android.ble_reliable.facade.dto.StartOpeningResult
import io.reactivex.y.g_2
import l.a.a_2

internal object BleOpeningResultLogger : g_2<StartOpeningResult> {
    override fun accept(startOpeningResult: StartOpeningResult?) {
        a_2.f("onCompleted: $startOpeningResult")
    }
}
