package app.ble.event.readings

import app.ble.event.MotionSensorValue
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Date

/**
 * An opening strategy of the motion algorithm: keeps the phone's motion readings of the last [WINDOW_MS]
 * and tells whether the user is moving.
 */
abstract class MotionReadings(private val motionData: Observable<MotionSensorValue>?) {

    data class Reading(val time: Date, val value: MotionSensorValue)

    private val readings = ArrayList<Reading>()
    private var subscription: Disposable? = null

    abstract fun isMoving(): Boolean

    fun start() {
        subscription?.dispose()
        subscription = motionData?.subscribe({ add(it) }, {})
    }

    fun stop() {
        subscription?.dispose()
        synchronized(readings) { readings.clear() }
    }

    fun readings(): List<Reading> = synchronized(readings) { readings.toList() }

    protected open fun add(value: MotionSensorValue) {
        synchronized(readings) {
            val now = Date()
            readings.add(Reading(now, value))
            readings.removeAll { now.time - it.time.time > WINDOW_MS }
        }
    }

    companion object {
        const val WINDOW_MS = 2000L
    }
}
