/*
 * Motion sensor setups: accelerometer with gyroscope, accelerometer alone, or none.
 */
package app.ble.event;

public enum MotionSensorType {
    ACCELEROMETER_GYRO,
    ACCELEROMETER,
    NONE
}
