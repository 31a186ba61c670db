/*
 * One three-axis reading, tagged with the sensor that produced it.
 */
package app.ble.event

data class MotionSensorValue(
    val x: Float,
    val y: Float,
    val z: Float,
    val motionSensorType: SensorKind
)
