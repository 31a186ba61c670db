package com.telnolor.kone.residential.access.impl

import io.reactivex.y.g_2
import l.a.a_2

internal object BleLibErrorLogger : g_2<Throwable> {
    override fun accept(throwableBle: Throwable?) {
        a_2.c("Current Error of BLE Lib: $throwableBle")
    }
}
