package app.ble.event.readings

import cz.ixnenia.android.ble_reliable.facade.dto.ScanResult2
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Date

/**
 * The RSSI readings of the stored readers near by over the last [WINDOW_MS], per MAC: the algorithm asks
 * whether the user is approaching a reader (its signal not getting weaker).
 */
class RssiReadings(private val deviceRepository: DeviceRepository, private val rssiObservable: Observable<ScanResult2>) {

    data class Reading(val time: Date, val rssi: Int)

    private val readings = HashMap<String, MutableList<Reading>>()
    private var knownMacs = emptySet<String>()
    private val subscriptions = CompositeDisposable()

    fun start() {
        subscriptions.clear()
        subscriptions.add(deviceRepository.devices.subscribe({ devices -> knownMacs = devices.map { it.address }.toSet() }, {}))
        subscriptions.add(rssiObservable.filter { it.macAddress in knownMacs }.subscribe({ add(it.macAddress, it.rssi) }, {}))
    }

    fun stop() {
        subscriptions.clear()
        synchronized(readings) { readings.clear() }
    }

    fun readings(mac: String): List<Reading> = synchronized(readings) { readings[mac]?.toList() ?: emptyList() }

    fun isApproaching(mac: String): Boolean {
        val recent = readings(mac)
        return recent.size < 2 || recent.last().rssi >= recent.first().rssi
    }

    private fun add(mac: String, rssi: Int) = synchronized(readings) {
        val now = Date()
        readings.getOrPut(mac) { ArrayList() }.apply {
            add(Reading(now, rssi))
            removeAll { now.time - it.time.time > WINDOW_MS }
        }
    }

    companion object {
        const val WINDOW_MS = 3000L
    }
}
