package com.telnolor.kone.residential.access.service

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logging [Consumer]. Logs the received [Throwable] at debug level.
 */
internal object ThrowableLogger : Consumer<Throwable> {
    /**
     * Logs at debug level only; the error is not rethrown.
     */
    override fun accept(t: Throwable?) {
        Timber.d(t)
    }
}
