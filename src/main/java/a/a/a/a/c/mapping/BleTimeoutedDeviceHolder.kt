/*
 * Tracks, per mac, the touch counter and SecurityLevel given to connect, and lets canConnect
 * compare later advertisements against them. Two subscriptions started in the constructor remove
 * entries that are not STRONG. One fires after a mac has gone a minute without being discovered,
 * the other when MacTimeoutMapper's stream for the newest scheduled timeout emits. disconnect
 * removes an entry at once.
 */
package a.a.a.a.c.mapping

import app.ble.api.BleConnector
import app.ble.api.BleConnector.SecurityLevel
import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the touch counter and timeout gravity of recently handled devices, per mac.
 */
class BleTimeoutedDeviceHolder(discoveredDevices: Observable<String>) : BleConnector {

    data class TimeoutDeviceSettings(val counter: Short, val timeoutGravity: SecurityLevel)

    val TAG: String = BleTimeoutedDeviceHolder::class.java.simpleName
    /**
     * A ConcurrentHashMap, because callers of connect, canConnect and disconnect and the
     * computation-scheduler subscribers reach it from different threads.
     */
    var timeouts: MutableMap<String, TimeoutDeviceSettings> = ConcurrentHashMap()
    val timeoutSubject: PublishSubject<MacTimeoutGravity> = PublishSubject.create<MacTimeoutGravity>()

    companion object {
        @JvmStatic
        fun removeIfNotStrong(holder: BleTimeoutedDeviceHolder, mac: String) {
            // Entries with STRONG gravity survive both expiry paths; for a mac with no entry, the
            // remove does nothing.
            if (holder.timeouts[mac]?.timeoutGravity != SecurityLevel.STRONG) {
                holder.timeouts.remove(mac)
            }
        }
    }

    init {
        // Discovered devices, grouped per mac
        discoveredDevices.subscribeOn(Schedulers.computation())
                .groupBy(MacPassthroughMapper)
                .flatMap(DebounceOneMinuteMapper)
                .subscribe({
                    removeIfNotStrong(this, it)
                }, { e -> BleLog.writer.error(TAG, e) })
        // Scheduled timeouts, grouped per mac
        timeoutSubject.subscribeOn(Schedulers.computation())
                .groupBy(MacExtractor)
                .flatMap(StrongGravityFilterMapper)
                .subscribe({
                    removeIfNotStrong(this, it.mac)
                }, { e -> BleLog.writer.error(TAG, e) })
    }

    class MacTimeoutGravity(val mac: String, val timeoutGravity: SecurityLevel)

    override fun disconnect(mac: String) {
        timeouts.remove(mac)
    }

    override fun connect(mac: String, targetTouchCounter: Short, timeoutGravity: SecurityLevel) {
        // STRONG connections schedule no expiry, so their entry stays until disconnect or a later
        // connect replaces it.
        if (timeoutGravity != SecurityLevel.STRONG) {
            timeoutSubject.onNext(MacTimeoutGravity(mac, timeoutGravity))
        }
        timeouts[mac] = TimeoutDeviceSettings(targetTouchCounter, timeoutGravity)
    }

    override fun canConnect(mac: String, touchCounter: Short): Boolean {
        // An unknown mac returns false. A stored counter that differs also returns false unless
        // its gravity is QUICK: stored (7, QUICK) accepts 9, while stored (7, STRONG) rejects 9
        // and accepts 7.
        if (timeouts[mac]?.counter != touchCounter) {
            if (timeouts[mac]?.timeoutGravity != SecurityLevel.QUICK) {
                return false
            }
        }
        return true
    }

}
