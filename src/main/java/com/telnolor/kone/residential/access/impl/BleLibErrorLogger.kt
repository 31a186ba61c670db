/*
 * Logs errors raised by the BLE library at error level, with a fixed label in front.
 */
package com.telnolor.kone.residential.access.impl

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object BleLibErrorLogger : Consumer<Throwable> {
    override fun accept(throwableBle: Throwable?) {
        Timber.e("Current Error of BLE Lib: $throwableBle")
    }
}
