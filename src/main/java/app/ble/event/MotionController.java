/*
 * Starts and stops motion sensing and reports which sensor type it uses.
 */
package app.ble.event;

import org.jetbrains.annotations.NotNull;

public interface MotionController {
    @NotNull
    MotionSensorType getMotionSensor();

    void start();

    void stop();
}
