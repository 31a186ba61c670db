/*
 * Watches scan results for paired devices and asks for an opening when one device's signal stays
 * strong across three consecutive samples. One subscription keeps a set of paired MAC addresses
 * current from the device repository. A second subscription filters the RSSI stream against that
 * set, groups it per address and invokes the opening callback. The pipelines start and stop with
 * the proximity-enabled preference, and the threshold preference is re-read into a field whenever
 * it changes.
 */
package app.ble.proximity

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.preferences.SharedPreferencesStore
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.dto.ScanResult2 as MacRssiPair
import cz.ixnenia.android.ble_reliable.facade.dto.StartOpeningResult
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class ProximityManager(context: Context,
                       private val openDoorCallback: (address: String, maximumRetryTimeout: Completable) -> Single<StartOpeningResult>,
                       private val deviceFacade: DeviceRepository,
                       private val rssiSubject: Observable<MacRssiPair>)
    : SharedPreferencesStore(context), SharedPreferences.OnSharedPreferenceChangeListener {

    private var scanSubscription: Disposable? = null
    private var proximitySubscription: Disposable? = null

    private val TAG = ProximityManager::class.java.simpleName
    private var pairedMacs = HashSet<String>()
    /**
     * Assigned in init and on preference changes, and read by ThresholdFilter on each test, so a
     * new value applies to the next window checked.
     */
    private var threshold: Int

    override fun getPreferencesName(): String {
        return "BLE_LIBRARY_PREFERENCES_PROXIMITY_MANAGER"
    }

    fun getProximityThreshold(): Int {
        // Used when no threshold is stored. Samples must be at or above it, so with -42 a reading
        // of -45 fails and -40 passes.
        return getPreferences().getInt(PROXIMITY_MODE_THRESHOLD_KEY, -42)
    }

    fun isProximityEnabled(): Boolean {
        return getPreferences().getBoolean(IS_PROXIMITY_MODE_ENABLED_KEY, false);
    }

    init {
        getPreferences().registerOnSharedPreferenceChangeListener(this)
        threshold = getProximityThreshold();

        if (isProximityEnabled()) {
            startScan()
        }

    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            PROXIMITY_MODE_THRESHOLD_KEY -> {
                threshold = getProximityThreshold()
            }
            IS_PROXIMITY_MODE_ENABLED_KEY -> {
                if (getPreferences().getBoolean(IS_PROXIMITY_MODE_ENABLED_KEY, false)) {
                    startScan()
                } else {
                    // Both subscriptions are disposed and cleared so that a later enable passes
                    // the null check in startScan and builds fresh pipelines.
                    scanSubscription?.dispose()
                    proximitySubscription?.dispose()
                    scanSubscription = null
                    proximitySubscription = null
                }
            }
        }
    }

    private fun isPairedWithDevice(macRssiPair: MacRssiPair): Boolean {
        // Pairs with the lock taken when the devices stream replaces pairedMacs on an io thread,
        // while this runs on whichever thread delivers scan results.
        synchronized(this) {
            return pairedMacs.contains(macRssiPair.macAddress)
        }
    }

    object PairedDevicesMapper : Function<List<DeviceRecord>, SingleSource<HashSet<String>>> {
        override fun apply(devices: List<DeviceRecord>): SingleSource<HashSet<String>> {
            // Turns one device list into a set of its addresses, with duplicates collapsed. An
            // empty list yields an empty set, and reduceWith asks HashSetFactory for a new set per
            // list, so successive lists never share one.
            return Observable.just(devices).flatMapIterable(ListPassThrough).map(ConnectedDeviceMapper).reduceWith(HashSetFactory, StringSetAccumulator)
        }
    }

    object ListPassThrough : Function<List<DeviceRecord>, List<DeviceRecord>> {
        override fun apply(t: List<DeviceRecord>): List<DeviceRecord> {
            return t
        }
    }

    object MacAddressMapper : Function<MacRssiPair, String> {

        override fun apply(t: MacRssiPair): String {
            return t.macAddress
        }

    }

    object HashSetFactory : Callable<HashSet<String>> {
        override fun call(): HashSet<String> {
            return HashSet<String>()
        }

    }

    object StringSetAccumulator : BiFunction<HashSet<String>, String, HashSet<String>> {
        override fun apply(set: HashSet<String>, address: String): HashSet<String> {
            set.add(address)
            return set
        }

    }

    object ConnectedDeviceMapper : Function<DeviceRecord, String> {
        override fun apply(t: DeviceRecord): String {
            return t.address
        }

    }

    inner class RssiSampleMapper() : Function<MacRssiPair, ScanSample> {
        override fun apply(t: MacRssiPair): ScanSample {
            return ScanSample(t)
        }


    }

    inner class ThresholdFilter : Predicate<List<ScanSample>> {
        override fun test(t: List<ScanSample>): Boolean {
            // Every sample in the window must meet the threshold. With threshold -42, rssi values
            // -40, -41 and -45 fail because of -45.
            return t.all { it.macRssiPair.rssi >= threshold }
        }
    }

    object TimeSpanFilter : Predicate<List<ScanSample>> {
        override fun test(t: List<ScanSample>): Boolean {
            // Timestamps are taken when each ScanSample is created, so all three samples in a
            // window must have been mapped within 100 ms of each other.
            return (t.last().timestamp - t.first().timestamp) <= 100L
        }
    }

    // Keeps the set of paired devices up to date and requests opening when a paired device's signal is strong enough
    fun startScan() {
        // Calling this while either pipeline exists does nothing, so repeated enables do not stack
        // subscriptions.
        if (scanSubscription == null && proximitySubscription == null) {
            scanSubscription = deviceFacade.devices
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMapSingle(PairedDevicesMapper)
                    .subscribe(Consumer {
                        Log.i(TAG, "Devices arrived, count: ${it.size}")
                        synchronized<Unit>(this@ProximityManager) {
                            pairedMacs = it
                        }
                    }, Consumer { error -> BleLog.e(TAG, error) })
            proximitySubscription = rssiSubject
                    .subscribeOn(Schedulers.computation())
                    .filter(::isPairedWithDevice)
                    .groupBy(MacAddressMapper)
                    .flatMap { it.map(RssiSampleMapper()).buffer(3, 1).filter(ThresholdFilter()).filter(TimeSpanFilter).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()) }
                    .flatMapSingle {
                        val macAddress = it.first().macRssiPair.macAddress
                        openDoorCallback.invoke(macAddress, Completable.timer(15000, TimeUnit.MILLISECONDS))
                    }
                    .subscribe(Consumer {
                        BleLog.d(TAG, "Opening result: ${it.name}")
                    }, Consumer { error -> BleLog.e(TAG, error) })
        }
    }

    inner class ScanSample(val macRssiPair: MacRssiPair) {
        /**
         * Wall-clock milliseconds at the moment the sample is wrapped, which TimeSpanFilter
         * compares.
         */
        val timestamp = Date().time
    }

    companion object {
        private val PROXIMITY_MODE_THRESHOLD_KEY = "PROXIMITY_MODE_THRESHOLD"
        private val IS_PROXIMITY_MODE_ENABLED_KEY = "IS_PROXIMITY_MODE_ENABLED"

    }
}
