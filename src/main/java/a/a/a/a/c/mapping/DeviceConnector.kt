/*
 * Runs a one-off get-info GATT connection to a device, stores what the device reports, and then
 * hands the mac back to the command sender for door opening. Before connecting, onEvent wires two
 * subscriptions to a fresh connection-state subject, so no state the GATT callback publishes is
 * lost. One subscription waits for the first state or a 7-second stop; the other follows a
 * connected session to its disconnect. DeviceInfoCallback receives the device's info from
 * GetInfoConnection, saves it through the repository on the IO scheduler and, if asked, announces
 * the device as ready for pairing. The two filter objects decide where the connected-session
 * subscription starts and ends.
 */
package a.a.a.a.c.mapping

import android.content.Context
import app.ble.api.EventListener
import app.ble.connection.ConnectionState
import app.ble.connection.GattCallback
import app.ble.connection.GetInfoConnection
import app.ble.event.BleCommandSender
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
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class DeviceConnector(
        val context: Context,
        val deviceFacade: DeviceRepository,
        val nearByDevices: Subject<DeviceWithState>,
        val bleConnectionHolder: BleCommandSender,
        val rssiSubject: Subject<ScanResult2>,
        val bleSettings: DeviceInfo,
        val deviceDisposeBag: DisposeBag) : EventListener {

    val TAG = DeviceConnector::class.java.simpleName

    override fun onEvent(mac: String, deviceName: String, shouldNotify: Boolean, activated: Boolean) {
        // A mac that the command sender already reports as pairing is left alone, so a second
        // get-info connection is not opened for it.
        if (!bleConnectionHolder.isPairing(mac)) {
            val infoCallback = DeviceInfoCallback(this, activated, mac, shouldNotify)
            // PublishSubject does not replay, which is why both subscriptions below are made
            // before GattConnector.connect can emit anything.
            val connectionState: PublishSubject<ConnectionState> = PublishSubject.create()
            // Follows a session that got as far as CONNECTED: states before it are skipped.
            // takeUntil still delivers the first disconnect state before completing, so that state
            // reaches the when below.
            val connectionStateDisposable = connectionState
                    .skipWhile(NotConnectedFilter)
                    .takeUntil(DisconnectedFilter)
                    .subscribe(
                            {
                                when (it) {
                                    ConnectionState.DISCONNECTED_BY_REMOTE,
                                    ConnectionState.DISCONNECTED_OK, ConnectionState.DISCONNECTED_ERROR -> {
                                        BleLog.debug(TAG, "GET INFO END: $it, mac: $mac, number of connected devices: "
                                                + bleConnectionHolder.countConnected(null))
                                        // Once a connected get-info session ends, the mac is
                                        // queued for both a door open and another get-info.
                                        bleConnectionHolder.sendOpenDoor(mac)
                                        bleConnectionHolder.sendGetInfo(mac)
                                    }
                                    else -> {}
                                }
                            },
                            { BleLog.error(TAG, it) })

            // Ends the get-info connection on the first state, or on a stop after 7 seconds
            connectionState
                    .mergeWith(Observable.just(ConnectionState.STOP_CONNECTING).delay(7, TimeUnit.SECONDS))
                    .firstOrError()
                    .subscribe(
                            {
                                // Example: if CONNECTED arrives at 2 s it wins, the pending
                                // 7-second stop is dropped when firstOrError disposes the merge,
                                // and the subscription above handles the later disconnect. A
                                // disconnect before any CONNECTED, or no state within 7 s, instead
                                // disposes that subscription and only sends the door open.
                                when (it) {
                                    ConnectionState.CONNECTED -> {
                                        BleLog.info(TAG, "GET INFO CONNECTED: $it, number of connected devices: "
                                                + bleConnectionHolder.countConnected(null))
                                        bleConnectionHolder.onPaired(mac)
                                    }
                                    ConnectionState.DISCONNECTED_BY_REMOTE,
                                    ConnectionState.DISCONNECTED_OK,
                                    ConnectionState.DISCONNECTED_ERROR -> {
                                        BleLog.debug(TAG, "GET INFO END: $it, mac: $mac, number of connected devices: "
                                                + bleConnectionHolder.countConnected(null))
                                        connectionStateDisposable.dispose()
                                        bleConnectionHolder.sendOpenDoor(mac)
                                    }
                                    ConnectionState.STOP_CONNECTING -> {
                                        BleLog.info(TAG, "GET INFO CONNECTION TIMEOUT: $it, mac: $mac," +
                                                " number of connected devices: "
                                                + bleConnectionHolder.countConnected(null))
                                        connectionStateDisposable.dispose()
                                        bleConnectionHolder.sendOpenDoor(mac)
                                    }
                                }
                            },
                            {
                                // On an error the connected-session subscription is dropped and
                                // the door open is still sent, as in the disconnect and timeout
                                // cases.
                                connectionStateDisposable.dispose()
                                bleConnectionHolder.sendOpenDoor(mac)
                                BleLog.error(TAG, it)
                            }
                    )

            // The GetInfoConnection is added to the device dispose bag, and the callback receives
            // both the state subject watched above and the shared rssi subject.
            val gatt = GattConnector
                    .connect(
                            context,
                            mac,
                            GattCallback(
                                    GetInfoConnection(mac, deviceName, infoCallback)
                                            .also { deviceDisposeBag.add(it) },
                                    connectionState,
                                    rssiSubject,
                                    deviceDisposeBag),
                            bleSettings.isShown)
            // Registers the gatt under GET_INFO with the command sender right after connecting.
            bleConnectionHolder.addConnectedDevice(mac, gatt, BleCommandSender.CommandType.GET_INFO)
        } else {
            BleLog.verbose(TAG, "Device is already connected, mac: $mac")
        }
    }

    /**
     * Carries the event's mac and its activation and notify flags from onEvent to the moment the
     * device reports its info.
     */
    class DeviceInfoCallback(
            val deviceConnector: DeviceConnector,
            val activated: Boolean,
            val mac: String,
            val shouldNotify: Boolean) : GetInfoConnection.InfoListener {
        override fun onInfoReceived(location: String, keyId: ByteArray, shortId: Short, name: String,
                                    version: String) {
            // Built from the reported info, with shortId stored as counter; a name containing the
            // driver string gets show set to false.
            val device = DeviceRecord().also {
                it.version = version
                it.location = location
                it.counter = shortId
                it.name = name
                it.activated = activated
                it.address = mac
                it.show = !name.contains("Helios IP USB Driver")
            }

            BleLog.verbose(deviceConnector.TAG, "Saving device in DB, name: $name, mac: $mac")

            // Saved on the IO scheduler. On completion PairingNotifier runs; on failure
            // SaveErrorLogger only logs, so a failed save publishes nothing.
            deviceConnector.deviceFacade.insertDevice(device)
                    .subscribeOn(Schedulers.io())
                    .subscribe(PairingNotifier(this, name), SaveErrorLogger(this))
        }

        /**
         * Publishes READY_FOR_PAIRING for the mac only when shouldNotify was set, using the BOTH
         * configuration and the V2_RELIABLE protocol version.
         */
        class PairingNotifier(val outer: DeviceInfoCallback, val deviceName: String) : Action {
            override fun run() {
                if (outer.shouldNotify) {
                    outer.deviceConnector.nearByDevices.onNext(
                            DeviceWithState(
                                    mac = outer.mac,
                                    deviceName = deviceName,
                                    deviceConfiguration = DeviceConfiguration.BOTH,
                                    protocolVersion = ProtocolVersion.V2_RELIABLE,
                                    state = State.READY_FOR_PAIRING))
                }
            }
        }

        class SaveErrorLogger(val outer: DeviceInfoCallback) : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                BleLog.error(outer.deviceConnector.TAG, t)
            }
        }
    }

    /**
     * Used with skipWhile: it is true for every state except CONNECTED, so the first CONNECTED
     * opens the stream.
     */
    object NotConnectedFilter : Predicate<ConnectionState> {
        override fun test(state: ConnectionState) = state != ConnectionState.CONNECTED
    }

    /**
     * Used with takeUntil: any of the three disconnect states ends the stream after being
     * delivered.
     */
    object DisconnectedFilter : Predicate<ConnectionState> {
        override fun test(state: ConnectionState) =
                state == ConnectionState.DISCONNECTED_ERROR
                        || state == ConnectionState.DISCONNECTED_OK
                        || state == ConnectionState.DISCONNECTED_BY_REMOTE
    }
}
