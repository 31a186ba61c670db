package com.telnolor.kone.residential.access.impl

import cz.ixnenia.android.ble_reliable.facade.ScanningState
import io.reactivex.y.g_2
import l.a.a_2

internal object BleScanStateLogger : g_2<ScanningState> {
    override fun accept(scanningState: ScanningState?) {
        a_2.f("Current State of BLE Lib: $scanningState")
    }
}
