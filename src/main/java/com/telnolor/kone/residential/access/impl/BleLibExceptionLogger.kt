package com.telnolor.kone.residential.access.impl

import io.reactivex.y.g_2
import l.a.a_2

internal object BleLibExceptionLogger : g_2<Throwable> {
    override fun accept(throwable: Throwable?) {
        a_2.d(throwable)
    }
}
