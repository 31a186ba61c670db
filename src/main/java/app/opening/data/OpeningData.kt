/*
 * Pairs a device MAC and a date with mutable lists of RSSI and motion readings.
 */
package app.opening.data

import app.ble.event.readings.MotionReadings
import app.ble.event.readings.RssiReadings
import java.util.Date

data class OpeningData(
    val mac: String,
    val dateTime: Date,
    val rssiValues: MutableList<RssiReadings.Reading>,
    val motionSensorValues: MutableList<MotionReadings.Reading>
)
