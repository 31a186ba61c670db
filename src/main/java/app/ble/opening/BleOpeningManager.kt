/*
 * Builds the BLE opening pipeline in the constructor and exposes it through the BleFacade methods.
 * The init block creates shared Rx subjects for nearby device states, MAC/RSSI pairs, opened MACs,
 * motion data, opening data and access-log entries, and hands the same instances to many
 * collaborators, so each kind of event flows through one stream. A scan over nearByDevices keeps a
 * MAC-keyed snapshot in latestStateDevices, which is cleared whenever Bluetooth is not READY.
 * startOpening returns an OpeningSingle that waits for the requested MAC or the stop signal, then
 * logs a tap opening and triggers or reports it.
 */
package app.ble.opening

import android.content.Context
import app.ble.api.DeviceListener
import a.a.a.a.c.mapping.BleTimeoutedDeviceHolder
import a.a.a.a.c.mapping.BleConnectionManager as CallbackAccessor
import a.a.a.a.c.mapping.ConnectionDependencies
import a.a.a.a.c.mapping.ConnectionOpener
import a.a.a.a.c.mapping.DeviceConnector
import app.ble.event.AccessLogListener
import app.ble.event.BleCommandSender as IBleConnectionManager
import app.ble.event.ScanFilter as IMacEventSource
import app.ble.event.MotionController
import app.ble.event.MotionSensorValue as MotionData
import app.ble.event.MotionSensorManager
import app.ble.data.DatabaseModule
import app.ble.data.LocationRepository as DeviceRepositoryListener
import app.access.log.AccessLogManager
import app.access.log.BleConnectionManager
import app.access.log.BleDeviceTracker as MacEventSource
import app.access.log.OpeningDataTracker
import app.opening.data.OpeningData
import app.ble.device.strategy.BleAlgorithmManager
import app.ble.device.strategy.DirectOpeningStrategy
import app.ble.event.readings.MotionReadings
import app.ble.device.strategy.NoOpOpeningStrategy
import app.ble.event.readings.RssiReadings as OpeningRequestQueue
import app.ble.device.strategy.TapOpeningStrategy
import app.ble.event.disposal.DisposeBag
import app.ble.proximity.AccessLogSettings
import app.ble.proximity.ProximityManager
import app.ble.scan.DoorOpener
import app.ble.connect.BleConnector
import app.ble.connect.ConnectorFactory
import app.ble.connect.DeviceDiscoverer
import app.ble.connect.ReliableDeviceConnector
import app.ble.state.BleStateManager
import cz.ixnenia.android.ble_reliable.facade.BleFacade
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.BleState
import cz.ixnenia.android.ble_reliable.facade.DeviceInfo
import cz.ixnenia.android.ble_reliable.facade.ScanController
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceConfiguration
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceReadiness
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.ScanResult2 as MacRssiPair
import cz.ixnenia.android.ble_reliable.facade.dto.ReadyState as OpeningTermination
import cz.ixnenia.android.ble_reliable.facade.dto.StartOpeningResult
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.facade.dto.TapReadyDevice
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.repository.RepositoryConnectionListener
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.AccessLogEntry as AccessLog
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.OpeningType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BleOpeningManager(ctx: Context, bleSettings: DeviceInfo) : BleFacade {

    val TAG = BleOpeningManager::class.java.simpleName

    private val stateProvider: BleStateManager
    val deviceScanner: IBleConnectionManager
    private val latestStateDevices: BehaviorSubject<List<DeviceWithState>>
    private val nearByDevices: PublishSubject<DeviceWithState>
    private val macEvents: IMacEventSource
    private val openedMacs: PublishSubject<String>
    private val bleRepository: RepositoryConnectionListener
    private val deviceRepository: DeviceRepository
    private val openingStrategy: MotionReadings
    private val accessLogger: AccessLogListener
    val connectionController: DeviceListener
    val tapController: DoorOpener
    private val openingFacade: ScanController


    /**
     * Steps run in order, and each step reads fields assigned before it: getDeviceRepository()
     * returns the deviceRepository field, so it must only be called after that field is set.
     * this::startOpening is handed out during construction, and OpeningSingle reads
     * latestStateDevices, nearByDevices, deviceScanner, accessLogger, openedMacs and tapController
     * when subscribed, so it must not be subscribed before construction finishes.
     */
    init {
        stateProvider = BluetoothStateMonitor(ctx)
        // One DisposeBag instance is given to every connector object built below, so they all
        // share it.
        val disposeBag = DisposeBag()

        /********************** Device management  *******************************************************/
        deviceScanner = BleConnectionManager(ctx, disposeBag)
        // A BehaviorSubject replays its last list to each new subscriber, which is what lets the
        // take(1) calls in observeDeviceState and OpeningSingle read the current snapshot at once.
        latestStateDevices = BehaviorSubject.create()
        // A PublishSubject delivers only states emitted after subscription, so readers that need
        // devices already seen combine it with the latestStateDevices snapshot.
        nearByDevices = PublishSubject.create()
        // This same subject is shared by MacEventSource, ProximityManager, DeviceConnector,
        // ConnectionDependencies, OpeningRequestQueue, ConnectionOpener and BleScanner.
        val macRssiSubject: PublishSubject<MacRssiPair> = PublishSubject.create()
        macEvents = MacEventSource(deviceScanner, nearByDevices, macRssiSubject)
        // Shared between the timeouted-device holder and BleScanner.
        val scanTimeoutMac: PublishSubject<String> = PublishSubject.create()
        val deviceHolder = BleTimeoutedDeviceHolder(scanTimeoutMac)
        // Shared between ConnectionOpener and ReliableDeviceConnector.
        val pairedDeviceSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()
        // handleDeviceReadyDeferred emits to this subject for already connected devices, and
        // ConnectionOpener receives the same subject.
        openedMacs = PublishSubject.create()
        // One settings instance is shared by the access-log repository and AccessLogManager.
        val accessLogSettings = AccessLogSettings(ctx)
        bleRepository = DatabaseModule.provideAccessLogRepository(ctx, accessLogSettings)
        deviceRepository = DatabaseModule.provideDeviceLocationRepository(ctx)
        val deviceRepo: DeviceRepositoryListener = DatabaseModule.provideDeviceService(ctx)
        /********************* Algorithm  ****************************************************************/
        val motionDataSubject: PublishSubject<MotionData> = PublishSubject.create()
        val motionController: MotionController = MotionSensorManager(ctx, motionDataSubject)

        // The instance is not stored in a field; startOpening is passed as a bound reference to
        // this manager.
        ProximityManager(ctx, this::startOpening, getDeviceRepository(), macRssiSubject)
        val scanResource = DeviceConnector(ctx, getDeviceRepository(), nearByDevices, deviceScanner,
                macRssiSubject, bleSettings, disposeBag)
        val bleResource = BleConnector(ctx, getDeviceRepository(), nearByDevices, deviceScanner, disposeBag)

        ConnectionDependencies(ctx, getDeviceRepository(), nearByDevices, deviceScanner,
                macRssiSubject, bleSettings, disposeBag, deviceHolder)

        ConnectorFactory(ctx, getDeviceRepository(), nearByDevices,
                deviceScanner, disposeBag)

        val openingRequestQueue = OpeningRequestQueue(getDeviceRepository(), macRssiSubject)

        // scan emits its seed first, so latestStateDevices gets an empty list as soon as this
        // subscribes. The seed HashMap is reused and mutated on every state. Example: states A,
        // then B, then a newer A2 for A's MAC give maps {A}, {A, B} and {A2, B}. toList() copies
        // the values into a new list for each emission.
        nearByDevices.scan(
                HashMap<String, DeviceWithState>(),
                { initial, device ->
                    initial[device.mac] = device
                    initial //keeps the latest state of every device, keyed by its MAC
                }
        )
                .subscribe { deviceMap ->
                    val list: MutableCollection<DeviceWithState> = deviceMap.values; latestStateDevices.onNext(list.toList())
                }
        // Only the published list is cleared; the scan's map keeps its entries, so the next
        // nearByDevices event republishes every previously known device along with the new one.
        observeBleState().subscribe(
                {
                    if (it != BleState.READY) {
                        latestStateDevices.onNext(ArrayList())
                    }
                },
                {
                    BleLog.logger.error(TAG, it)
                })
        /********************* Algorithm  ****************************************************************/
        val motionValue = motionController.getMotionSensor().ordinal
        //the opening strategy depends on the ordinal of the motion value
        openingStrategy = when (motionValue) {
            0 -> DirectOpeningStrategy(motionDataSubject)
            1 -> TapOpeningStrategy(motionDataSubject)
            2 -> NoOpOpeningStrategy()
            else -> throw NoWhenBranchMatchedException()
        }
        // openingDataSubject is shared by the tracker and the algorithm manager. accessLogSubject
        // is shared by the tracker and AccessLogManager, which is built later with the same
        // instance.
        val openingDataSubject: PublishSubject<OpeningData> = PublishSubject.create()
        val accessLogSubject: PublishSubject<AccessLog> = PublishSubject.create()
        val openingDataTracker = OpeningDataTracker(accessLogSubject, openingDataSubject)
        val bleAlgorithmManager = BleAlgorithmManager(openingRequestQueue, openingStrategy, openingDataSubject)
        // The holder receives the snapshot stream, not the live per-device stream, and is not
        // stored in a field.
        OpeningDevicesHolder(latestStateDevices, bleAlgorithmManager, openingDataTracker)

        /********************** Logs **********************************************************************/
        accessLogger = AccessLogManager(DatabaseModule.provideAccessLogGateway(ctx), accessLogSubject, accessLogSettings)
        connectionController = ConnectionOpener(getDeviceRepository(), deviceRepo, nearByDevices,
                deviceScanner, pairedDeviceSubject, openedMacs, macRssiSubject, ctx, bleAlgorithmManager, deviceHolder,
                accessLogger, bleSettings, disposeBag)

        val deviceConnector = ReliableDeviceConnector(getDeviceRepository(), deviceRepo, nearByDevices, deviceScanner,
                pairedDeviceSubject, ctx, accessLogger, disposeBag)
        // tapController and the deviceConnector passed to DeviceDiscoverer are the same object.
        tapController = deviceConnector


        val callBackAccessor = CallbackAccessor(getDeviceRepository(), deviceRepo,
                scanResource,
                connectionController, bleSettings, nearByDevices, deviceHolder, deviceScanner, accessLogger, bleAlgorithmManager)

        val connectionStateResource = DeviceDiscoverer(getDeviceRepository(), bleResource, deviceConnector, bleSettings, nearByDevices,
                deviceScanner, accessLogger)


        // Returned by getScanResult.
        openingFacade = BleScanner(ctx, stateProvider, bleSettings, callBackAccessor,
                connectionStateResource, macRssiSubject, deviceScanner, motionController, bleAlgorithmManager, scanTimeoutMac,
                macEvents)
    }


    override fun observeMac(): Observable<String> {
        return macEvents.scanResults()
    }


    /**
     * Replays the current snapshot and then every live state. Only snapshot entries whose MAC
     * deviceScanner reports as pairing are replayed. Example: a snapshot [A pairing, B not
     * pairing] yields A, followed by each later nearByDevices state. take(1) completes right away
     * because latestStateDevices already holds at least the scan's empty seed.
     */
    override fun observeDeviceState(): Observable<DeviceWithState> {
                return nearByDevices
                        .startWith(
                                latestStateDevices
                                        .take(1)
                                        .flatMapIterable(object : Function<List<DeviceWithState>, List<DeviceWithState>> {
                                            // Identity mapping, so flatMapIterable emits each list
                                            // element on its own.
                                            override fun apply(t: List<DeviceWithState>): List<DeviceWithState> {
                                                return t
                                            }
                                        })
                                        .filter(object : Predicate<DeviceWithState> {
                                            override fun test(t: DeviceWithState): Boolean =
                                                    deviceScanner
                                                            .isPairing(t.mac)
                                        })

                        )
    }

    override fun observeBleState(): Observable<BleState> {
        return stateProvider.observeState()
    }

    override fun getAccessLogRepository(): RepositoryConnectionListener {
        return bleRepository
    }


    override fun getDeviceRepository(): DeviceRepository {
        return deviceRepository
    }

    override fun getScanResult(): ScanController {
        return openingFacade
    }

    /**
     * Single.create defers the work, so each subscription runs a fresh OpeningSingle.subscribe,
     * and nothing happens until someone subscribes.
     */
    override fun startOpening(macAddress: String, stopOpeningCompletable: Completable): Single<StartOpeningResult> {
        return Single.create(OpeningSingle(stopOpeningCompletable, macAddress))
    }


    /**
     * Declared inner so it can read the manager's subjects, deviceScanner, accessLogger and
     * tapController.
     */
    inner class OpeningSingle(private val stopOpeningCompletable: Completable, private val macAddress: String) : SingleOnSubscribe<StartOpeningResult> {

        override fun subscribe(emitter: SingleEmitter<StartOpeningResult>) {
            // The single INSTANCE is the sentinel that the consumer below matches in order to
            // report TERMINATED.
            val openingTermination: Observable<DeviceReadiness> = Observable.just(OpeningTermination.INSTANCE)
            // Emits the sentinel only after the stop completable completes; an error from the
            // completable goes to the error consumer instead.
            val stopAlgorithm = stopOpeningCompletable.andThen(openingTermination)
            val closest: Observable<DeviceWithState> = observeDeviceState()

            // Covers snapshot entries for pairing devices, through observeDeviceState's replay,
            // and every later live state for this MAC.
            val tapReady: Observable<DeviceReadiness> = closest.filter(object : Predicate<DeviceWithState> {
                override fun test(t: DeviceWithState): Boolean {
                    return t.mac == macAddress
                }
            }).map(object : Function<DeviceWithState, DeviceReadiness> {
                override fun apply(t: DeviceWithState): DeviceReadiness {
                    return TapReadyDevice(t)
                }
            })

            // Emits at most one item: the snapshot entry for this MAC when it is not pairing.
            // Together with tapReady's replay of pairing entries, a snapshot entry for the MAC is
            // delivered whichever way isPairing answers.
            val deviceActiveFilter: Maybe<DeviceReadiness> = latestStateDevices
                    .take(1)
                    .flatMapIterable(object : Function<List<DeviceWithState>, List<DeviceWithState>> {
                        override fun apply(t: List<DeviceWithState>): List<DeviceWithState> {
                            return t
                        }
                    })
                    .filter {
                        return@filter !deviceScanner.isPairing(it.mac)
                    }
                    .filter {
                        return@filter it.mac == macAddress
                    }.firstElement().map(object : Function<DeviceWithState, DeviceReadiness> {
                        override fun apply(t: DeviceWithState): DeviceReadiness {
                            return TapReadyDevice(t)
                        }
                    })

            // takeUntil passes every item to the consumer, including the first one where isReady()
            // is true, and then completes. The first onSuccess disposes the emitter, and with it
            // this subscription, and the emitter ignores any later calls.
            emitter.setDisposable(tapReady
                    .mergeWith(deviceActiveFilter)
                    .mergeWith(stopAlgorithm)
                    .takeUntil(object : Predicate<DeviceReadiness> {
                        override fun test(t: DeviceReadiness): Boolean {
                            return t.isReady()
                        }
                    })
                    .subscribe(object : Consumer<DeviceReadiness> {
                        override fun accept(t: DeviceReadiness) {
                            if (t is OpeningTermination) {
                                emitter.onSuccess(StartOpeningResult.TERMINATED)
                            } else if (t is TapReadyDevice) {
                                handleDeviceReadyDeferred(t.deviceWithState, stopOpeningCompletable, emitter)
                            }
                        }
                    }, object : Consumer<Throwable> {
                        // Any upstream error is logged with the "not found" message, whatever its
                        // cause, and is passed to the caller.
                        override fun accept(t: Throwable) {
                            BleLog.logger.debug(
                                    TAG, String.format("Device with mac: %s not found", macAddress)
                            )
                            emitter.onError(t)
                        }
                    }))
        }

        /**
         * Device states other than CONNECTED_TAP_READY and TAP_READY do nothing, so the Single
         * stays pending until a later item or the stop signal arrives.
         */
        private fun handleDeviceReadyDeferred(
                device: DeviceWithState,
                stopOpeningCompletable: Completable,
                emitter: SingleEmitter<StartOpeningResult>
        ) {
            // For an already connected device no door command is sent here; the MAC is published
            // on openedMacs, the subject ConnectionOpener also holds.
            if (device.state == State.CONNECTED_TAP_READY) {
                BleLog.logger.debug(TAG, "Opening doors by tap when connected, name: " + device.deviceName + ", mac: " + device.mac)
                accessLogger.logOpening(
                        device.mac, OpeningType.TAP,
                        device.deviceName
                )

                openedMacs.onNext(device.mac)
                emitter.onSuccess(StartOpeningResult.STARTED_OPENING)
                return
            } else if (device.state == State.TAP_READY) {
                BleLog.logger.debug(TAG, "Opening doors by tap, name: " + device.deviceName + ", mac: " + device.mac)
                // The opening is logged before the pairing check, so the ALREADY_OPENING path
                // below is logged as well.
                accessLogger.logOpening(
                        device.mac, OpeningType.TAP,
                        device.deviceName
                )

                // The repository lookup and the openDoor call run on the io scheduler without
                // being awaited, and their errors are only logged. STARTED_OPENING is therefore
                // reported before and regardless of the door command's outcome.
                if (!deviceScanner.isPairing(device.mac)) {
                    deviceRepository.getDevice(device.mac)
                            .map { tapController.openDoor(it.address, it.name, DeviceConfiguration.TAP_MODE) }
                            .subscribeOn(Schedulers.io())
                            .subscribe({ }, { BleLog.logger.error(TAG, it) })

                    emitter.onSuccess(StartOpeningResult.STARTED_OPENING)
                    return
                } else {
                    BleLog.logger.warn(
                            TAG, "Device is still connected, name: "
                            + device.deviceName + ", mac: " + device.mac
                    )
                    emitter.onSuccess(StartOpeningResult.ALREADY_OPENING)
                    return
                }
            }
        }



    }

    companion object {
        const val defaultFlags: Int = 0
    }
}
