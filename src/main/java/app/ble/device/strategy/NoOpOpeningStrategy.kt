package app.ble.device.strategy

import app.ble.event.readings.MotionReadings

/** No motion sensor: the algorithm cannot tell, so it never holds an opening back. */
class NoOpOpeningStrategy : MotionReadings(null) {

    override fun isMoving(): Boolean = true
}
