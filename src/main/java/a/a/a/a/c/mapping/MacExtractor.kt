/*
 * Keys timeout events by their mac, so each device gets its own group.
 */
package a.a.a.a.c.mapping

import io.reactivex.functions.Function

object MacExtractor : Function<BleTimeoutedDeviceHolder.MacTimeoutGravity, String> {
    override fun apply(t: BleTimeoutedDeviceHolder.MacTimeoutGravity): String {
        return t.mac
    }

}
