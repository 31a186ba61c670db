/*
 * Logs each scanning state reported by the BLE library at info level, as a current-state message.
 */
package com.telnolor.kone.residential.access.impl

import cz.ixnenia.android.ble_reliable.facade.ScanningState
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object BleScanStateLogger : Consumer<ScanningState> {
    override fun accept(scanningState: ScanningState?) {
        Timber.i("Current State of BLE Lib: $scanningState")
    }
}
