/*
 * Tracks BLE devices seen in scans and notices when they go quiet. matches() registers each MAC on
 * first sight and feeds later sightings into that device's DeviceEntry. Strong RSSI updates and
 * authentication states (PIN, card, finger) from the constructor streams feed the same entry. Each
 * entry debounces its events into a timer; when no event arrives before it ends, the tracker calls
 * sendOpenDoor for that MAC and publishes it through scanResults(). The shared map is touched only
 * under synchronized(this), since the io-scheduler subscriptions and matches() may run on
 * different threads.
 */
package app.access.log

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import app.ble.event.BleCommandSender
import app.ble.event.ScanFilter
import app.ble.scan.isReliable
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.ScanResult2
import cz.ixnenia.android.ble_reliable.facade.dto.State
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class BleDeviceTracker(
    private val connectionHolder: BleCommandSender,
    nearbyDevices: Subject<DeviceWithState>,
    rssiObservable: Observable<ScanResult2>
) : ScanFilter {
    private val TAG = BleDeviceTracker::class.java.simpleName
    /**
     * Keyed by MAC address; only matches() adds entries and the streams only look them up, so
     * stream events for MACs never seen by matches() are dropped.
     */
    private val devicesByAddress = HashMap<String, DeviceEntry>()
    private val invalidatedAddresses = PublishSubject.create<String>()

    init {
        nearbyDevices
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter { isAuthState(it.state) }
            .subscribe(Consumer(::onAuthenticationRequired), Consumer { BleLog.error(TAG, it) })

        rssiObservable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter(StrongSignalFilter)
            .subscribe(Consumer { synchronized(this) { devicesByAddress[it.macAddress]?.events?.onNext(DebounceType.DETECTION) } }, Consumer { BleLog.error(TAG, it) })
    }

    override fun scanResults(): Observable<String> {
        return invalidatedAddresses
    }

    override fun matches(scanResult: ScanResult): Boolean {
        // weak signals from reliable devices are ignored
        if (scanResult.isReliable() && scanResult.rssi < -87) return false
        synchronized(this) {
            val mac = scanResult.device.address
            val deviceEntry = devicesByAddress[mac]
            if (deviceEntry == null) {
                devicesByAddress[mac] = DeviceEntry(scanResult)
            } else {
                deviceEntry.events.onNext(DebounceType.DETECTION)
            }
        }
        return true
    }

    private fun onAuthenticationRequired(device: DeviceWithState) {
        synchronized(this) {
            devicesByAddress[device.mac]?.events?.onNext(DebounceType.AUTH)
        }
    }

    private fun isAuthState(state: State): Boolean {
        return state == State.USE_PIN || state == State.USE_CARD || state == State.USE_FINGER
    }

    private object StrongSignalFilter : Predicate<ScanResult2> {
        override fun test(t: ScanResult2): Boolean {
            // Strictly greater, so a reading of exactly -87 is dropped here even though matches()
            // accepts it.
            return t.rssi > -87
        }
    }

    // devices waiting for authentication get a longer timeout
    private object DebounceTimeoutMapper : Function<DebounceType, Observable<Long>> {
        override fun apply(t: DebounceType): Observable<Long> {
            val timeout = if (t == DebounceType.AUTH) {
                20L
            } else {
                15L
            }
            return Observable.timer(timeout, TimeUnit.SECONDS)
        }
    }

    private inner class DeviceEntry(val scanResult: ScanResult) {
        private val TAG = DeviceEntry::class.java.simpleName
        val events = PublishSubject.create<DebounceType>()

        init {
            // switchMap disposes the pending timer on each new event, so the callback runs only
            // after a quiet period; e.g. DETECTION at 0 s then AUTH at 10 s invalidates at 30 s,
            // and a further detection at 25 s would push it to 40 s.
            events.switchMap(DebounceTimeoutMapper).subscribe(Consumer {
                BleLog.debug(TAG, "Invalidating device based on lack of adv data: ${scanResult.device.address}")
                connectionHolder.sendOpenDoor(scanResult.device.address)
                invalidatedAddresses.onNext(scanResult.device.address)
            }, Consumer {
                BleLog.error(TAG, it)
            })
            // Starts the first timer, so a device seen only once is invalidated 15 s later.
            emitDetection()
        }

        fun emitDetection() {
            events.onNext(DebounceType.DETECTION)
        }
    }

    private enum class DebounceType {
        DETECTION, AUTH
    }
}
