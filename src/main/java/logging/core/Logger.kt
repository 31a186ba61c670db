package logging.core

import timber.log.Timber

/** The app's log: hands each message on to Timber at its level. */
object Logger {

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(throwable: Throwable) = Timber.d(throwable)

    @JvmStatic
    fun verbose(message: String, vararg args: Any?) = Timber.v(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(throwable: Throwable, message: String? = null) = Timber.e(throwable, message)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)
}
