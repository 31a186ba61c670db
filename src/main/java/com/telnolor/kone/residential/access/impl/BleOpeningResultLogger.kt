/*
 * Logs the result of starting a door opening at info level, prefixed with "onCompleted".
 */
package com.telnolor.kone.residential.access.impl

import cz.ixnenia.android.ble_reliable.facade.dto.StartOpeningResult
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object BleOpeningResultLogger : Consumer<StartOpeningResult> {
    override fun accept(startOpeningResult: StartOpeningResult?) {
        Timber.i("onCompleted: $startOpeningResult")
    }
}
