package cz.ixnenia.android.ble_reliable.facade

import android.util.Log
import timber.log.Timber

/**
 * The BLE library's logger. Its callers reach it as `BleLog.x(...)` and through `BleLog.writer`,
 * `BleLog.logWriter` and `BleLog.logger`, which are the same writer. Lines below the level set by
 * [Companion.setLogLevel] (an android.util.Log priority) are dropped; the rest go to Timber.
 */
class BleLog {

    companion object {

        private var logLevel = Log.VERBOSE

        @JvmStatic
        val writer: Companion get() = this

        @JvmStatic
        val logWriter: Companion get() = this

        @JvmStatic
        val logger: Companion get() = this

        @JvmStatic
        fun setLogLevel(level: Int) {
            logLevel = level
        }

        private fun write(priority: Int, tag: String?, message: String?, t: Throwable? = null) {
            if (priority < logLevel) return
            Timber.tag(tag ?: "BleLog").log(priority, t, message)
        }

        @JvmStatic fun v(tag: String?, message: String?) = write(Log.VERBOSE, tag, message)
        @JvmStatic fun verbose(tag: String?, message: String?) = write(Log.VERBOSE, tag, message)
        @JvmStatic fun d(tag: String?, message: String?) = write(Log.DEBUG, tag, message)
        @JvmStatic fun debug(tag: String?, message: String?) = write(Log.DEBUG, tag, message)
        @JvmStatic fun log(tag: String?, message: String?) = write(Log.DEBUG, tag, message)
        @JvmStatic fun i(tag: String?, message: String?) = write(Log.INFO, tag, message)
        @JvmStatic fun info(tag: String?, message: String?) = write(Log.INFO, tag, message)
        @JvmStatic fun w(tag: String?, message: String?) = write(Log.WARN, tag, message)
        @JvmStatic fun warn(tag: String?, message: String?) = write(Log.WARN, tag, message)
        @JvmStatic fun warning(tag: String?, message: String?) = write(Log.WARN, tag, message)
        @JvmStatic fun e(tag: String?, message: String?) = write(Log.ERROR, tag, message)
        @JvmStatic fun error(tag: String?, message: String?) = write(Log.ERROR, tag, message)
        @JvmStatic fun e(tag: String?, t: Throwable?) = write(Log.ERROR, tag, t?.message, t)
        @JvmStatic fun error(tag: String?, t: Throwable?) = write(Log.ERROR, tag, t?.message, t)
        @JvmStatic fun exception(tag: String?, t: Throwable?) = write(Log.ERROR, tag, t?.message, t)
        @JvmStatic fun logError(tag: String?, t: Throwable?) = write(Log.ERROR, tag, t?.message, t)
    }
}
