/*
 * Names the two sensor kinds, gyroscope and accelerometer, for telling sensor inputs apart.
 */
package app.ble.event;

public enum SensorKind {
    GYROSCOPE,
    ACCELEROMETER
}
