/*
 * Wraps Android's SensorManager to stream gyroscope and accelerometer readings into the given
 * subject. start registers a listener for each of the two sensors the device has, stop unregisters
 * them, and getMotionSensor reports which combination is available. The listeners are created
 * lazily and reused, so stop unregisters the same instances that start registered.
 */
package app.ble.event

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import io.reactivex.subjects.Subject

class MotionSensorManager(context: Context, val motionSensorValueSubject: Subject<MotionSensorValue>) :
    MotionController {

    private val sensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null when the device lacks the sensor; each use checks for this.
     */
    private val gyroscope: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    private val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)


    private val accelerometerListener by lazy { AccelerometerListener(this) }
    private val gyroscopeListener by lazy { GyroscopeListener(this) }

    override fun getMotionSensor(): MotionSensorType {
        // A gyroscope without an accelerometer still yields NONE.
        return if (accelerometer != null && gyroscope != null) {
            MotionSensorType.ACCELEROMETER_GYRO
        } else if (accelerometer != null) {
            MotionSensorType.ACCELEROMETER
        } else {
            MotionSensorType.NONE
        }
    }

    override fun start() {
        // sampling period in microseconds
        gyroscope?.let {
            // Unregistering first lets start be called again without registering the same listener
            // twice.
            sensorManager.unregisterListener(gyroscopeListener)
            sensorManager.registerListener(
                gyroscopeListener,
                it,
                200000
            )
        }
        accelerometer?.let {
            sensorManager.unregisterListener(accelerometerListener)
            sensorManager.registerListener(
                accelerometerListener,
                it,
                200000
            )
        }
    }

    override fun stop() {
        if (gyroscope != null) {
            sensorManager.unregisterListener(gyroscopeListener)
        }
        if (accelerometer != null) {
            sensorManager.unregisterListener(accelerometerListener)
        }
    }

}
