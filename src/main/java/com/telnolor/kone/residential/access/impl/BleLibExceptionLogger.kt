/*
 * Logs any throwable passed in at error level, together with its stack trace.
 */
package com.telnolor.kone.residential.access.impl

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object BleLibExceptionLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        Timber.e(throwable)
    }
}
