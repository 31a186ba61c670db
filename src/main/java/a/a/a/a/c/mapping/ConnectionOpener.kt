/*
 * Starts a door-opening BLE connection for a device that is reported ready, then tracks it through
 * two reactive pipelines that share one PublishSubject of ConnectionState fed by GattCallback. The
 * first pipeline ignores states until CONNECTED and then handles the connected period and its end.
 * The second handles the time before a connection, ending at CONNECTED or at STOP_CONNECTING,
 * which the hasGatt timer raises; while that timer exists it also reconnects after each
 * disconnect. Both are subscribed before the first GATT connect, because the subject does not
 * replay earlier states. Device state changes go to nearByDevices and are mirrored in the access
 * log.
 */
package a.a.a.a.c.mapping

import android.content.Context
import app.ble.api.BleConnector
import app.ble.api.DeviceListener
import app.ble.connection.ConnectionState
import app.ble.connection.DoorSession
import app.ble.connection.GattCallback
import app.ble.event.AccessLogListener
import app.ble.event.BleCommandSender
import app.ble.event.BleCommandSender.CommandType
import app.ble.event.Optional
import app.ble.data.LocationRepository
import app.ble.event.disposal.DisposeBag
import app.ble.util.GattConnector
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.DeviceInfo
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceConfiguration
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.ScanResult2
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.constant.ProtocolVersion
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.smart_algorithm.IBleAlgorithmManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * Implements DeviceListener and keeps its collaborators as public vals, so PubKeyUpdateCallback
 * and the companion helpers can reach them through the opener.
 */
class ConnectionOpener(
        val deviceFacade: DeviceRepository,
        val deviceFacadeInternal: LocationRepository,
        val nearByDevices: Subject<DeviceWithState>,
        val connectionHolder: BleCommandSender,
        val pinObservable: Observable<Pair<String, String>>,
        val signalToOpen: Observable<String>,
        val rssiSubject: Subject<ScanResult2>,
        val context: Context,
        val bleAlgorithmManager: IBleAlgorithmManager,
        val bleTimeoutedDeviceHolderR: BleConnector,
        val accessLogManager: AccessLogListener,
        val bleSettings: DeviceInfo,
        val disposeBag: DisposeBag
) : DeviceListener {
    /**
     * Log tag for every message here; PubKeyUpdateCallback uses it too.
     */
    val TAG = ConnectionOpener::class.java.simpleName

    /**
     * Locks on this opener, so the isPairing check and the registration through addConnectedDevice
     * at the end run without another onDeviceReady call interleaving.
     */
    @Synchronized
    override fun onDeviceReady(
            mac: String,
            deviceName: String,
            pair: CredentialRecord?,
            deviceConfiguration: DeviceConfiguration,
            opening: Boolean,
            hasGatt: Completable?,
            lastRssi: Short?
    ) {
        // A device that connectionHolder reports as pairing gets only a warning log; nothing is
        // connected or published for it.
        if (!connectionHolder.isPairing(mac)) {
            // The initial published state is OPENING when opening is true and CONNECTING
            // otherwise; later states are derived from it with withState.
            val device = DeviceWithState(
                    mac,
                    deviceName,
                    deviceConfiguration,
                    ProtocolVersion.V2_RELIABLE,
                    if (opening) State.OPENING else State.CONNECTING
            )

            // When credentials are present, the session gets a Location built from them and no
            // location callback; when pair is null, it gets a LocationInfoCallback instead. The
            // shared pin and open streams are narrowed to this mac: a (mac, pin) pair becomes
            // Optional(pin), and an open signal becomes Unit.
            val session = DoorSession(
                    mac,
                    deviceName,
                    pair?.let { DoorSession.Location(it.location, it.keyId, it.pubKey, it.authId) },
                    if (pair == null) LocationInfoCallback(this@ConnectionOpener, mac) else null,
                    PubKeyUpdateCallback(this@ConnectionOpener),
                    pinObservable.filter(ConnectionOpener.PinMacPredicate(mac)).map(ConnectionOpener.PinSecondMapper),
                    AccessMessageHandler(this@ConnectionOpener, device, lastRssi),
                    signalToOpen.filter(ConnectionOpener.MacMatchPredicate(mac)).map(ConnectionOpener.UnitMapper),
                    bleAlgorithmManager,
                    opening,
                    bleSettings.version,
                    bleSettings.address
            )
            // The session's lifetime follows the shared disposeBag, not the pipelines below.
            disposeBag.add(session)

            // GattCallback feeds this subject for the first connect and for every reconnect, so
            // both pipelines see the states from all attempts.
            val stateSubject = PublishSubject.create<ConnectionState>()

            // Emits STOP_CONNECTING once the given timer completes
            val stopTimer = hasGatt?.andThen(Observable.just(ConnectionState.STOP_CONNECTING))
            // Declared lateinit because the second pipeline's lambdas dispose it; it is assigned
            // before that pipeline subscribes.
            lateinit var subscription: Disposable

            // Connected-phase pipeline: skipWhile drops every state before the first CONNECTED,
            // and takeUntil passes the first disconnect state and then completes, which runs the
            // completion Action that sends the open-door command. For example, CONNECTING,
            // CONNECTED, DISCONNECTED_OK yields CONNECTED, then DISCONNECTED_OK, then completion.
            // Disposing it from the other pipeline skips that Action, so those paths call
            // sendOpenDoor themselves.
            subscription = stateSubject.skipWhile(ConnectionOpener.NotConnectedPredicate)
                    .takeUntil(ConnectionOpener.DisconnectedPredicate)
                    .subscribe(Consumer<ConnectionState> { state ->
                        if (state == ConnectionState.CONNECTED) {
                            connectionHolder.onPaired(mac)

                            accessLogManager.onDeviceError(mac)
                        } else if (state == ConnectionState.DISCONNECTED_ERROR ||
                                state == ConnectionState.DISCONNECTED_OK ||
                                state == ConnectionState.DISCONNECTED_BY_REMOTE
                        ) {
                            accessLogManager.onDeviceFound(mac)

                            // A remote-side disconnect with a known RSSI asks
                            // bleTimeoutedDeviceHolderR to connect again at WEAK security; when
                            // lastRssi is null, nothing is requested.
                            if (state == ConnectionState.DISCONNECTED_BY_REMOTE && lastRssi != null) {
                                bleTimeoutedDeviceHolderR.connect(
                                        mac,
                                        lastRssi,
                                        BleConnector.SecurityLevel.WEAK
                                )
                            }

                            BleLog.writer.info(TAG, "OPENING END: $state, name: $deviceName, mac: $mac")
                            // Any of the three disconnect states ends with a get-info command for
                            // this mac.
                            connectionHolder.sendGetInfo(mac)
                        }
                    }, Consumer<Throwable> { BleLog.writer.error(TAG, it) }, Action {
                        connectionHolder.sendOpenDoor(mac)
                    })

            // State updates, merged with the stop signal when a timer was given
            val stateUpdates = stopTimer?.let { stateSubject.mergeWith(it) } ?: stateSubject

            // Pre-connection pipeline: the first CONNECTED or STOP_CONNECTING is still emitted,
            // and then the stream completes, so once CONNECTED arrives the timer's STOP_CONNECTING
            // is no longer handled. Each item reaches the consumer 100 ms late on the delay
            // scheduler, while an error is passed on without that delay.
            stateUpdates.takeUntil(ConnectionOpener.IsConnectedPredicate)
                    .takeUntil(ConnectionOpener.StopConnectingPredicate)
                    .delay(100L, TimeUnit.MILLISECONDS)
                    .subscribe(Consumer<ConnectionState> { state ->
                        BleLog.writer.info(TAG, "NEW STATE: state: $state, name: $deviceName, mac: $mac")
                        // The timer ran out before CONNECTED. The open-door command is sent and
                        // CONNECTION_TIMEOUT is published; when opening, the access log also
                        // records the timeout with flag false, and ERROR is published after it.
                        if (state == ConnectionState.STOP_CONNECTING) {
                            BleLog.writer.debug(
                                    TAG,
                                    "CONNECTION WAS NOT ESTABLISHED IN TIME, name: $deviceName, mac: $mac, " +
                                            "number of connected devices: ${connectionHolder.countConnected(null)}"
                            )

                            connectionHolder.sendOpenDoor(mac)
                            val failedState = State.CONNECTION_TIMEOUT

                            nearByDevices.onNext(device.withState(failedState))

                            if (opening) {
                                accessLogManager.updateStateWithFlag(mac, failedState, false)
                                accessLogManager.onDeviceFound(mac)

                                nearByDevices.onNext(device.withState(State.ERROR))
                            }

                            // Disposes the connected-phase pipeline, which was still skipping
                            // because CONNECTED never came; its completion Action therefore does
                            // not run.
                            subscription.dispose()
                        } else if (state == ConnectionState.DISCONNECTED_ERROR ||
                                state == ConnectionState.DISCONNECTED_BY_REMOTE ||
                                state == ConnectionState.DISCONNECTED_OK
                        ) {
                            // With a timer, a disconnect before CONNECTED starts a new GATT
                            // connect that feeds the same subject and session, and retries repeat
                            // until CONNECTED arrives or the timer fires. Without a timer, the
                            // first failed attempt ends the flow.
                            if (hasGatt != null) {
                                BleLog.writer.info(
                                        TAG, "RECONNECTING TO OPEN, name: $deviceName, mac: $mac, " +
                                        "number of connected devices: ${connectionHolder.countConnected(null)}")

                                val gatt = GattConnector.connect(
                                        context,
                                        mac,
                                        GattCallback(
                                                session,
                                                stateSubject,
                                                rssiSubject,
                                                disposeBag
                                        ),
                                        bleSettings.isShown
                                )

                                // Registers the retry's gatt under this mac with OPEN_DOOR, in the
                                // same way as the first attempt.
                                connectionHolder.addConnectedDevice(mac, gatt, CommandType.OPEN_DOOR)
                            } else {
                                connectionHolder.sendOpenDoor(mac)
                                BleLog.writer.debug(
                                        TAG,
                                        "CONNECTION WAS NOT ESTABLISHED, name: $deviceName, mac: $mac, " +
                                                "number of connected devices: ${connectionHolder.countConnected(null)}"
                                )
                                subscription.dispose()
                            }
                        }
                    }, Consumer<Throwable> {
                        // An upstream error, including one from the hasGatt Completable, ends the
                        // pre-connection pipeline, disposes the other one, and still sends the
                        // open-door command.
                        BleLog.writer.error(TAG, it)
                        subscription.dispose()
                        connectionHolder.sendOpenDoor(mac)
                    })

            // The first connect runs only after both subscriptions exist, so the PublishSubject
            // loses no early state.
            val gatt = GattConnector.connect(
                    context,
                    mac,
                    GattCallback(
                            session,
                            stateSubject,
                            rssiSubject,
                            disposeBag
                    ),
                    bleSettings.isShown
            )

            BleLog.writer.debug(
                    TAG, "FIRST ATTEMPT TO OPEN: $mac, " +
                    "number of connected devices: ${connectionHolder.countConnected(null)}")

            connectionHolder.addConnectedDevice(mac, gatt, CommandType.OPEN_DOOR)

            // The initial OPENING or CONNECTING device is published only after the connection has
            // been registered.
            nearByDevices.onNext(device)
        } else {
            BleLog.writer.warning(TAG, "Device is already connected, name: $deviceName, mac: $mac")
        }
    }

    /**
     * Helpers that take the opener explicitly: each one updates the access log first and then
     * publishes the device with the new state to nearByDevices.
     */
    companion object {
        // Records the device state in the access log and publishes the updated device
        @JvmStatic
        fun reportState(opener: ConnectionOpener, device: DeviceWithState, state: State) {
            opener.accessLogManager.updateState(device.mac, state)
            opener.nearByDevices.onNext(device.withState(state))
        }

        /**
         * Same as reportState, except that the flag is passed through to updateStateWithFlag.
         */
        @JvmStatic
        fun reportStateWithFlag(opener: ConnectionOpener, device: DeviceWithState, state: State, flag: Boolean) {
            opener.accessLogManager.updateStateWithFlag(device.mac, state, flag)
            opener.nearByDevices.onNext(device.withState(state))
        }
    }

    /**
     * These predicates are typed on Any so that one object fits the ConnectionState streams; an
     * item that is not a ConnectionState throws ClassCastException.
     */
    private object IsConnectedPredicate : Predicate<Any> {
        @Throws(Exception::class)
        override fun test(t: Any): Boolean {
            val state = t as ConnectionState
            return state == ConnectionState.CONNECTED
        }
    }

    private object StopConnectingPredicate : Predicate<Any> {
        @Throws(Exception::class)
        override fun test(t: Any): Boolean {
            val state = t as ConnectionState
            return state == ConnectionState.STOP_CONNECTING
        }
    }

    /**
     * True for every state except CONNECTED, so skipWhile keeps dropping states until the first
     * CONNECTED.
     */
    private object NotConnectedPredicate : Predicate<Any> {
        @Throws(Exception::class)
        override fun test(t: Any): Boolean {
            val state = t as ConnectionState
            return state != ConnectionState.CONNECTED
        }
    }

    /**
     * Any of the three disconnect kinds counts, whether error, normal, or remote.
     */
    private object DisconnectedPredicate : Predicate<Any> {
        @Throws(Exception::class)
        override fun test(t: Any): Boolean {
            val state = t as ConnectionState
            return state == ConnectionState.DISCONNECTED_ERROR ||
                    state == ConnectionState.DISCONNECTED_OK ||
                    state == ConnectionState.DISCONNECTED_BY_REMOTE
        }
    }

    /**
     * Keeps pin pairs whose first component equals this mac; pairs for other devices are dropped.
     */
    private class PinMacPredicate(val mac: String) : Predicate<Any> {
        override fun test(t: Any): Boolean {
            @Suppress("UNCHECKED_CAST")
            return (t as Pair<String, String>).first == mac
        }
    }

    /**
     * Drops the mac and wraps the pin, the second component, in Optional.
     */
    private object PinSecondMapper : Function<Any, Optional<String>> {
        override fun apply(t: Any): Optional<String> {
            @Suppress("UNCHECKED_CAST")
            return Optional((t as Pair<String, String>).second)
        }
    }

    /**
     * Keeps open signals whose string equals this mac.
     */
    private class MacMatchPredicate(val mac: String) : Predicate<Any> {
        override fun test(t: Any): Boolean {
            return t as String == mac
        }
    }

    /**
     * The cast throws ClassCastException for a non-String item; otherwise the value becomes Unit.
     */
    private object UnitMapper : Function<Any, Unit> {
        override fun apply(t: Any) {
            t as String
        }
    }

}
