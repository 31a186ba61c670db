/*
 * Maps a mac with its timeout level to an Observable that emits that mac once, after a delay
 * chosen by the level.
 */
package a.a.a.a.c.mapping

import app.ble.api.BleConnector
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object MacTimeoutMapper : Function<BleTimeoutedDeviceHolder.MacTimeoutGravity, Observable<String>> {
    override fun apply(macTimeoutGravity: BleTimeoutedDeviceHolder.MacTimeoutGravity): Observable<String> {
        // A weak timeout releases the mac after a random 15 to 25 minutes, any other after 5 seconds
        return Observable.just(macTimeoutGravity.mac)
            .delay(
                if (macTimeoutGravity.timeoutGravity == BleConnector.SecurityLevel.WEAK) {
                    val min = 15 * 60L
                    val max = 25 * 60L
                    // nextLong excludes its upper bound, so the delay lies between 900 and 1499
                    // seconds.
                    Random.nextLong(min, max)
                } else {
                    5L
                }, TimeUnit.SECONDS)
    }
}
