package app.ble.device.strategy

import app.ble.event.MotionSensorValue
import app.ble.event.SensorKind
import app.ble.event.readings.MotionReadings
import io.reactivex.Observable
import kotlin.math.sqrt

/** Accelerometer and gyroscope: the user moves when the acceleration varies or the phone turns. */
class DirectOpeningStrategy(motionData: Observable<MotionSensorValue>) : MotionReadings(motionData) {

    override fun isMoving(): Boolean {
        val values = readings().map { it.value }
        val acceleration = values.filter { it.motionSensorType == SensorKind.ACCELEROMETER }.map { magnitude(it) }
        val turning = values.any { it.motionSensorType == SensorKind.GYROSCOPE && magnitude(it) > 0.3f }
        return turning || (acceleration.isNotEmpty() && acceleration.max() - acceleration.min() > 1.0f)
    }

    private fun magnitude(v: MotionSensorValue) = sqrt(v.x * v.x + v.y * v.y + v.z * v.z)
}
