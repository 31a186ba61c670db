package app.ble.device.strategy

import app.ble.event.MotionSensorValue
import app.ble.event.SensorKind
import app.ble.event.readings.MotionReadings
import app.ble.session.ShakeDetector
import app.ble.session.TimeoutListener
import io.reactivex.Observable

/** Accelerometer only: the user moves when a step or shake was detected in the last [STEP_NS]. */
class TapOpeningStrategy(motionData: Observable<MotionSensorValue>) : MotionReadings(motionData) {

    private val detector = ShakeDetector(3f)
    private var lastStep = 0L

    init {
        detector.listener = TimeoutListener { lastStep = it }
    }

    override fun add(value: MotionSensorValue) {
        super.add(value)
        if (value.motionSensorType == SensorKind.ACCELEROMETER) {
            detector.addSample(System.nanoTime(), value.x, value.y, value.z)
        }
    }

    override fun isMoving(): Boolean = lastStep != 0L && System.nanoTime() - lastStep < STEP_NS

    companion object {
        const val STEP_NS = 3_000_000_000L
    }
}
