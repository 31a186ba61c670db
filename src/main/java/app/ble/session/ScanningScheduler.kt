package app.ble.session

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Runs the scanning in periods: Android ends a scan that runs for 30 minutes, so a running scan is
 * stopped and started again every [PERIOD_MINUTES].
 */
class ScanningScheduler(val context: Context) {

    private var onStart: () -> Unit = {}
    private var onStop: () -> Unit = {}
    private var periods: Disposable? = null

    fun setCallbacks(start: () -> Unit, stop: () -> Unit) {
        onStart = start
        onStop = stop
    }

    fun start() {
        periods?.dispose()
        onStart()
        periods = Observable.interval(PERIOD_MINUTES, TimeUnit.MINUTES).subscribe {
            onStop()
            onStart()
        }
    }

    fun stop() {
        periods?.dispose()
        periods = null
        onStop()
    }

    companion object {
        const val PERIOD_MINUTES = 25L
    }
}
