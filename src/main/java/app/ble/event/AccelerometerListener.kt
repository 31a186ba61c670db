/*
 * Forwards each accelerometer reading to MotionSensorManager's subject as a MotionSensorValue
 * tagged ACCELEROMETER.
 */
package app.ble.event

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class AccelerometerListener(private val manager: MotionSensorManager) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        // Destructuring takes values[0], values[1] and values[2], the x, y and z axes; any further
        // entries are ignored.
        val (valX, valY, valZ) = event.values
        val motionSensorValue = MotionSensorValue(
            x = valX,
            y = valY,
            z = valZ,
            motionSensorType = SensorKind.ACCELEROMETER
        )

        manager.motionSensorValueSubject.onNext(motionSensorValue)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) { }

}
