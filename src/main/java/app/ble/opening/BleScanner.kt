/*
 * Runs BLE scanning in periods set by a ScanningScheduler and publishes ScanningState through a
 * BehaviorSubject. startScan checks location permission, the Bluetooth adapter and location
 * services in that order, and starts the scheduler only if all pass. stopScan stops the scheduler
 * and reports TURNED_OFF. For each period the scheduler calls start, which builds an Rx pipeline
 * from the device history to ScanResultHandler. It then calls stop, which disposes that pipeline
 * and stops the algorithm, motion sensing and the connection.
 */
package app.ble.opening

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.Context
import app.ble.api.OnStatusListener
import app.ble.event.BleCommandSender
import app.ble.event.MotionController
import app.ble.event.ScanFilter
import app.ble.event.scanner.DeviceHistory
import app.ble.util.GattConnector
import app.ble.scan.BleConnectionManager
import app.ble.session.ScanningScheduler
import app.ble.state.BleStateManager
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.DeviceInfo
import cz.ixnenia.android.ble_reliable.facade.ScanController
import cz.ixnenia.android.ble_reliable.facade.ScanningState
import cz.ixnenia.android.ble_reliable.facade.dto.ScanResult2
import cz.ixnenia.android.ble_reliable.shared.smart_algorithm.IBleAlgorithmManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class BleScanner @JvmOverloads constructor(val context: Context,
                 val bleStateManager: BleStateManager,
                 val bleSettings: DeviceInfo,
                 val bleConnectionManagerR: OnStatusListener,
                 val bleConnectionManager: BleConnectionManager,
                 val rssiSubject: Subject<ScanResult2>,
                 val bleConnectionHolder: BleCommandSender,
                 val motionSensorManager: MotionController,
                 val bleAlgorithmManager: IBleAlgorithmManager,
                 val discoveredDevices: PublishSubject<String>,
                 val validityHandler: ScanFilter,
                 val _scanningScheduler: ScanningScheduler = ScanningScheduler(context)) : ScanController {
    val TAG = BleScanner::class.java.simpleName
    private val deviceHistory = DeviceHistory()
    /**
     * Keeps the latest state for new observers of observeScanningState; it starts empty, so
     * nothing is seen before the first emission.
     */
    val scanningState = BehaviorSubject.create<ScanningState>()
    private var connectDisposable : Disposable? = null
    private var scanDisposable : Disposable? = null

    init {
        // Registers start and stop as the scheduler's callbacks; they are reached only through it.
        _scanningScheduler.setCallbacks(this::start, this::stop)
    }
    override fun stopScan() {
        connectDisposable?.dispose()
        stopScheduler()

        scanningState.onNext(ScanningState.TURNED_OFF)
    }

    override fun startScan() {
        BleLog.info(TAG, "startScanning()")
        connectDisposable?.dispose()
        // The state subscription is made before the checks below, so it stays active even when a
        // check fails and returns early; disposing first keeps repeated calls from stacking
        // subscriptions.
        connectDisposable = bleStateManager.observeState().subscribe(BleStateConsumer(this), ErrorConsumer(this))

        // Each failed check publishes its state and returns before the scheduler starts, so only
        // the first failing condition is reported.
        if (!GattConnector.hasLocationPermission(context)) {
            BleLog.error(TAG, "MISSING_LOCATION_PERMISSION")
            scanningState.onNext(ScanningState.MISSING_LOCATION_PERMISSION)
            return
        }

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            BleLog.error(TAG, "BLUETOOTH_TURNED_OFF")
            scanningState.onNext(ScanningState.BLUETOOTH_TURNED_OFF)
            return
        }

        if (!GattConnector.isLocationEnabled(context)) {
            BleLog.error(TAG, "LOCATION_TURNED_OFF")
            scanningState.onNext(ScanningState.LOCATION_TURNED_OFF)
            return
        }

        startScheduler()
    }

    /**
     * distinctUntilChanged hides repeats, e.g. two startScan calls that both fail on permission
     * give one MISSING_LOCATION_PERMISSION.
     */
    override fun observeScanningState(): Observable<ScanningState> = scanningState.distinctUntilChanged()

    private val scanningScheduler by this::_scanningScheduler

    fun startScheduler() {
        scanningScheduler.start()
    }

    fun stopScheduler() {
        scanningScheduler.stop()
    }

    // Called by the scheduler when a scanning period starts
    private fun start() {
        BleLog.debug(TAG, "START SCANNING")
        bleAlgorithmManager.start()
        motionSensorManager.start()

        // Disposing the previous pipeline keeps a repeated start from running two scans at once.
        scanDisposable?.dispose()
        // Every raw result goes to rssiSubject before filtering; the rest are grouped by address
        // and each group passes its first result per second, e.g. one device seen at 0, 0.4 and
        // 1.2 s yields the results at 0 and 1.2 s. flatMap with delayErrors true keeps other
        // groups running when one fails.
        scanDisposable = deviceHistory.scan(bleSettings.rssiThreshold, bleSettings.isActivated)
                .doOnNext(ScanResultEmitter<Any>(this))
                .subscribeOn(Schedulers.io())
                .filter(ScanResultFilter<Any>(this))
                .groupBy(AddressExtractor.instance)
                .map(OneSecondDelay<ScanResult, Observable<ScanResult>>())
                .flatMap(IdentityMapper<ScanResult, Observable<ScanResult>>(), true)
                .observeOn(Schedulers.io())
                .subscribe(ScanResultHandler<Any>(this), ScanHandlerErrorLogger<Any>(this))

        scanningState.onNext(ScanningState.ACTIVE)
    }

    // Called by the scheduler when a scanning period ends
    private fun stop() {
        BleLog.debug(TAG, "STOP SCANNING")
        bleAlgorithmManager.stop()
        bleConnectionHolder.disconnect()
        scanDisposable?.dispose()
        motionSensorManager.stop()
    }
}
