/*
 * Opens a door over BLE. openDoor builds an OpenDoorState, attaches two subscriptions to one
 * PublishSubject of connection states, then starts a GATT connection whose callback receives that
 * subject. The first subscription handles an established connection and its disconnect. The second
 * runs 100 ms behind and handles a trigger timeout and error disconnects, possibly reconnecting.
 * The companion helpers push a state to both the access log and nearByDevices.
 */
package app.ble.connect

import io.reactivex.subjects.Subject
import android.content.Context

import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceConfiguration
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.constant.ProtocolVersion
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord

import app.ble.access.BleGattCallback
import app.ble.access.ConnectStatus as ConnectionState
import app.ble.access.OpenDoorState
import app.ble.data.LocationRepository
import app.ble.event.AccessLogListener
import app.ble.event.BleCommandSender
import app.ble.scan.DoorOpener
import app.ble.event.disposal.DisposeBag
import app.ble.util.GattConnector

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlin.Pair

/**
 * pinObservable carries pairs whose first element is a mac, and each openDoor call narrows it to
 * its own device.
 */
class ReliableDeviceConnector(
    val deviceFacade: DeviceRepository,
    val deviceFacadeInternal: LocationRepository,
    val nearByDevices: Subject<DeviceWithState>,
    val connectionHolder: BleCommandSender,
    val pinObservable: Observable<Pair<String, String>>,
    val context: Context,
    val accessLogManager: AccessLogListener,
    val disposeBag: DisposeBag
) : DoorOpener {

    val TAG: String = ReliableDeviceConnector::class.java.simpleName

    /**
     * The instance lock keeps one call's isPairing check and addConnectedDevice registration from
     * interleaving with another openDoor call on this connector.
     */
    @Synchronized
    override fun openDoor(
        mac: String,
        name: String,
        deviceConfiguration: DeviceConfiguration,
        reconnectTrigger: Completable?,
        credentials: CredentialRecord?
    ) {
        // A mac that the sender reports as pairing is skipped with a warning, and nothing is
        // subscribed or connected for it.
        if (connectionHolder.isPairing(mac)) {
            BleLog.logWriter.warn(TAG, "Device is already connected, name: $name, mac: $mac")
            return
        }

        val device = DeviceWithState(mac, name, deviceConfiguration, ProtocolVersion.V1, State.CONNECTING)

        // Shared by both subscriptions below and by every GATT callback of this call, reconnects
        // included.
        val connectionStateSubject = PublishSubject.create<ConnectionState>()
        // With credentials, the door state gets a ready Location2 and no resolver; without them,
        // it gets no location and a LocationResolver. The two pin filter and mapper pairs behave
        // identically.
        val openDoorState = credentials?.let { creds ->
            val openDoor = OpenDoorState(
                mac,
                name, OpenDoorState.Location2(
                    creds.location,
                    creds.keyId,
                    creds.pubKey,
                    creds.authId
                ),
                null,
                PubKeyUpdateCallback(this),
                pinObservable.filter(BondedPinMacFilter(mac)).map(BondedPinOptionalMapper),
                LocationMessageHandler(this, device)
            )
            disposeBag.add(openDoor)
            openDoor
        } ?: run {
            val openDoor = OpenDoorState(
                mac,
                name, null,
                LocationResolver(this, mac),
                PubKeyUpdateCallback(this),
                pinObservable.filter(PinMacFilter(mac)).map(PinOptionalMapper),
                LocationMessageHandler(this, device)
            )
            disposeBag.add(openDoor)
            openDoor
        }

        // emits STOP_CONNECTING once the reconnect trigger completes
        val stopConnecting = reconnectTrigger?.andThen(Observable.just(ConnectionState.STOP_CONNECTING))

        // skipWhile drops every state before the first CONNECTED, and takeUntil passes the first
        // disconnect and then completes, which calls sendOpenDoor. For the sequence
        // DISCONNECTED_ERROR, CONNECTED, DISCONNECTED_OK, it handles only the last two. Errors are
        // only logged.
        val disposable = connectionStateSubject
            .skipWhile(NotConnectedFilter)
            .takeUntil(DisconnectedFilter)
            .subscribe(
                { state1: ConnectionState ->
                    if (state1 === ConnectionState.CONNECTED) {
                        accessLogManager.onDeviceError(mac)
                    }
                    if (state1 === ConnectionState.DISCONNECTED_ERROR || state1 === ConnectionState.DISCONNECTED_OK) {
                        accessLogManager.onDeviceFound(mac)
                        BleLog.logWriter.debug(TAG, "OPENING END: $state1, name: $name, mac: $mac")
                    }
                }, { throwable -> BleLog.logWriter.error(TAG, throwable) },
                { connectionHolder.sendOpenDoor(mac) })

        (if (stopConnecting == null) connectionStateSubject else connectionStateSubject.mergeWith(
            stopConnecting
        ))
            .takeUntil(ConnectedStateFilter)
            .takeUntil(StopConnectingFilter)
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribe({ state1: ConnectionState ->
                BleLog.logWriter.debug(TAG, "NEW STATE: state: " + state1 + ", name: " + name + ", mac: " + mac)
                // This chain ends after CONNECTED or after STOP_CONNECTING, which the merged
                // trigger emits once it completes. A timeout disposes the first subscription
                // before calling sendOpenDoor, so that subscription's completion cannot send a
                // second time.
                if (state1 == ConnectionState.STOP_CONNECTING) {
                    BleLog.logWriter.info(TAG, "CONNECTION WAS NOT ESTABLISHED IN TIME, name: $name, mac: $mac")
                    disposable.dispose()

                    connectionHolder.sendOpenDoor(mac)
                    // A timeout always reaches nearByDevices, but reaches the access log only for
                    // TAP_MODE devices.
                    nearByDevices.onNext(device.withState(State.CONNECTION_TIMEOUT))
                    if (deviceConfiguration === DeviceConfiguration.TAP_MODE) {
                        accessLogManager.updateStateWithFlag(mac, State.CONNECTION_TIMEOUT, false)
                        accessLogManager.onDeviceFound(mac)
                    }
                } else if (state1 == ConnectionState.DISCONNECTED_ERROR) {
                    // With a trigger, an error disconnect retries on a new GATT connection that
                    // feeds the same subject, and this repeats until CONNECTED or STOP_CONNECTING
                    // ends this chain.
                    if (reconnectTrigger != null) {
                        BleLog.logWriter.debug(TAG, "RECONNECTING TO OPEN, name: $name, mac: $mac")
                        val gatt1 = GattConnector.connect(
                            context, mac,
                            BleGattCallback(openDoorState, connectionStateSubject, disposeBag), false
                        )
                        connectionHolder.addConnectedDevice(mac, gatt1, BleCommandSender.CommandType.OPEN_DOOR)
                    } else {
                        // This chain stops at CONNECTED, so this error came before any connection.
                        // The first subscription, still skipping, would never complete, so it is
                        // disposed and sendOpenDoor is called here instead.
                        BleLog.logWriter.info(TAG, "CONNECTION WAS NOT ESTABLISHED, name: $name, mac: $mac")
                        disposable.dispose()
                        connectionHolder.sendOpenDoor(mac)
                    }
                }
            }, { throwable ->
                BleLog.logWriter.error(TAG, throwable)
                // delay forwards errors without waiting, and an error ends the attempt the same
                // way as a failed connect.
                disposable.dispose()
                connectionHolder.sendOpenDoor(mac)
            }, { BleLog.logWriter.info(TAG, "connectionStateSubject ended, name: $name, mac: $mac") })

        // Connecting only after subscribing matters because a PublishSubject does not replay, so
        // any earlier states would be lost.
        val gatt = GattConnector.connect(context, mac, BleGattCallback(openDoorState, connectionStateSubject, disposeBag), false)
        BleLog.logWriter.info(TAG, "FIRST ATTEMPT TO OPEN: $mac")
        connectionHolder.addConnectedDevice(mac, gatt, BleCommandSender.CommandType.OPEN_DOOR)
        nearByDevices.onNext(device)
    }

    companion object {

        /**
         * Records the state for the device's mac in the access log and emits
         * device.withState(state) to nearByDevices.
         */
        fun emitStateUpdate(connector: ReliableDeviceConnector, device: DeviceWithState, state: State) {
            connector.accessLogManager.updateState(device.mac, state)
            connector.nearByDevices.onNext(device.withState(state))
        }

        /**
         * Works like emitStateUpdate, but also passes flag through to updateStateWithFlag.
         */
        fun emitStateUpdateWithFlag(
            connector: ReliableDeviceConnector, device: DeviceWithState, state: State,
            flag: Boolean
        ) {
            connector.accessLogManager.updateStateWithFlag(device.mac, state, flag)
            connector.nearByDevices.onNext(device.withState(state))
        }
    }
}
