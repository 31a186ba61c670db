/*
 * On each scan hit, DeviceDiscoverer looks up the advertised address in the device repository, and
 * then the stored record's location. It then picks one action: open the door, start a get-info
 * connection, or push a DeviceWithState onto the nearby-devices subject. BleConnector implements
 * Connectable, the kind of object the discoverer calls to connect. It opens a GATT link whose
 * callback feeds a GetInfoState, registers the link under GET_INFO with the command sender, and on
 * the info callback saves a new DeviceRecord. The command sender is shared: its GET_INFO count
 * limits new lookups in the discoverer, and its isPairing check gates both classes. The advertised
 * counter, compared with the stored one, decides whether a known device must be read again.
 */
package app.ble.connect

import app.ble.event.BleCommandSender
import app.ble.event.AccessLogListener
import app.ble.scan.BleConnectionManager
import app.ble.scan.Connectable
import app.ble.scan.DoorOpener
import app.ble.scan.model.BleDevice
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.DeviceInfo
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceConfiguration
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.constant.ProtocolVersion
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord as LocationRecord
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.subjects.Subject
import android.content.Context
import app.ble.access.BleGattCallback
import app.ble.access.ConnectStatus
import app.ble.access.GetInfoState
import app.ble.access.GetInfoState.GetInfoCallback
import app.ble.event.BleCommandSender.CommandType
import app.ble.event.disposal.DisposeBag
import app.ble.util.GattConnector
import io.reactivex.subjects.PublishSubject
import io.reactivex.functions.Predicate

/**
 * Holds no state beyond its collaborators and TAG, so each discovery is handled by its own
 * repository query.
 */
class DeviceDiscoverer(
    private val deviceFacade: DeviceRepository,
    private val getInfoManager: Connectable,
    private val openDoorManager: DoorOpener,
    private val bleSettings: DeviceInfo,
    private val nearByDevices: Subject<DeviceWithState>,
    private val bleConnectionHolder: BleCommandSender,
    private val accessLogManager: AccessLogListener,
) : BleConnectionManager {

    private val TAG = DeviceDiscoverer::class.java.simpleName

    /**
     * There are four outcomes: an unknown device, a stored device with a changed counter, a stored
     * device with a matching counter and a location, and one with a matching counter and no
     * location. Lookup errors are only logged.
     */
    override fun onDeviceDiscovered(bleDevice: BleDevice) {
        val address = bleDevice.device.address
        val advData = bleDevice.advData
        BleLog.writer.info(
            TAG,
            "deviceDiscovered: name: ${bleDevice.device.name}, mac: $address, pairing: ${advData.isInPairing}, counter: ${advData.counter.toInt()}"
        )
        // A stored device is emitted together with its location (null if none); an unknown device completes empty.
        deviceFacade.getDevice(address).flatMap { device: DeviceRecord ->
            deviceFacade.getLocation(device.location)
                .map(LocationPairMapper(device))
                .switchIfEmpty(Maybe.just(Pair<DeviceRecord, LocationRecord?>(device, null)))
        }.subscribeOn(Schedulers.io()).subscribe(
            { pair: Pair<DeviceRecord, LocationRecord?> ->
                val device = pair.first
                val locationInfo = pair.second
                val name = device.name
                BleLog.writer.info(TAG, "Device is already saved in DB, name: $name, mac: $address")
                // A differing counter means the stored record is stale. For example, stored 7
                // against advertised 8 takes this branch whether or not a location is known.
                if (device.counter.toInt() != advData.counter.toInt()) {
                    BleLog.writer.info(
                        TAG,
                        "Configuration of device changed, will have to reload device, name: $name, mac: $address"
                    )
                    // With a location and touch both required and active, the door is opened at
                    // once instead of reading info first. Unlike the matching-counter branch,
                    // locationInfo is not passed here.
                    if (locationInfo != null && advData.touchRequired && advData.touchActive) {
                        BleLog.writer.info(TAG, "Device is touch active, so reloading device and opening at the same time, name: $name, mac: $address")
                        openDoorManager.openDoor(device.address, device.name, DeviceConfiguration.TOUCH_MODE)
                    } else {
                        BleLog.writer.info(TAG, "Getting info, name: $name, mac: $address")
                        // No new lookup starts while the count of GET_INFO connections is above 3.
                        // A count of exactly 3 still lets a fourth one start.
                        if (bleConnectionHolder.countConnected(BleCommandSender.CommandType.GET_INFO) > 3) {
                            BleLog.writer.warning(
                                TAG,
                                "Too many connected devices, name: ${bleDevice.device.name}, mac: ${bleDevice.device.address}"
                            )
                        } else {
                            // Pairing is requested only for a device without a location that
                            // advertises the pairing flag. device.activated is passed as
                            // isCompatible, which BleConnector writes back as the record's
                            // activated value.
                            val pairingRequested = locationInfo == null && advData.isInPairing
                            val deviceMode = if (advData.touchActive) DeviceConfiguration.TOUCH_MODE else DeviceConfiguration.TAP_MODE
                            getInfoManager.connect(address, device.name, pairingRequested, device.activated, deviceMode)
                        }
                    }
                } else if (locationInfo != null) {
                    BleLog.writer.info(TAG, "App knows location for device, name: $name, mac: $address")
                    // A deactivated device with a current counter and a known location gets
                    // nothing beyond the log line.
                    if (device.activated) {
                        // Only names accepted by matchesLocation go on to the touch or tap
                        // handling. Others are published as REJECTED with their advertised mode.
                        if (bleSettings.matchesLocation(name)) {
                            accessLogManager.onDeviceLost(address)
                            if (advData.touchRequired && advData.touchActive) {
                                BleLog.writer.info(TAG, "Device is in touch mode, opening door: $name, mac: $address")
                                openDoorManager.openDoor(device.address, device.name, DeviceConfiguration.TOUCH_MODE, locationInfo = locationInfo)
                            } else if (advData.tapRequired && !bleConnectionHolder.isPairing(address)) {
                                BleLog.writer.info(TAG, "Device is in tap mode, sending notification to ui: $name, mac: $address")
                                val receivedBleConfig = DeviceWithState(
                                    address,
                                    name,
                                    DeviceConfiguration.TAP_MODE,
                                    state = State.TAP_READY,
                                    protocolVersion = ProtocolVersion.V1
                                )
                                nearByDevices.onNext(receivedBleConfig)
                            }
                        } else {
                            BleLog.writer.info(TAG, "Device is rejected by shouldOpenDoor method: $name, mac: $address")
                            val receivedBleConfig = DeviceWithState(
                                address,
                                name,
                                if (advData.touchActive) DeviceConfiguration.TOUCH_MODE else DeviceConfiguration.TAP_MODE,
                                protocolVersion = ProtocolVersion.V1,
                                state = State.REJECTED
                            )
                            nearByDevices.onNext(receivedBleConfig)
                        }
                    } else {
                        BleLog.writer.info(TAG, "Device is deactivated in app settings, name: $name, mac: $address")
                    }
                } else {
                    BleLog.writer.info(TAG, "App does NOT know location for device, name: $name, mac: $address")
                    // Three conditions must all hold: the isDynamicRssiThreshold setting is on, no
                    // pairing is under way for the address, and the advertised pairing flag is
                    // set.
                    if (bleSettings.isDynamicRssiThreshold && !bleConnectionHolder.isPairing(address) && advData.isInPairing) {
                        BleLog.writer.info(TAG, "Device is in pairing, sending notification, name: $name, mac: $address")
                        val receivedBleConfig = DeviceWithState(
                            address,
                            name,
                            if (advData.touchActive) DeviceConfiguration.TOUCH_MODE else DeviceConfiguration.TAP_MODE,
                            state = State.READY_FOR_PAIRING,
                            protocolVersion = ProtocolVersion.V1
                        )
                        nearByDevices.onNext(receivedBleConfig)
                    }
                }
            },
            { e: Throwable ->
                BleLog.writer.error(this.javaClass.name, e)
            },
            {
                // Completion without a value means the address is not stored, so the scan's own
                // device name is used. This branch always passes isCompatible true, so a new
                // device is saved as activated, and the GET_INFO limit is not checked here.
                val device = bleDevice.device
                BleLog.writer.info(TAG, "Found new device, name: ${device.name}, mac: $address")
                if (advData.touchRequired && advData.touchActive) {
                    openDoorManager.openDoor(device.address, device.name, DeviceConfiguration.TOUCH_MODE)
                } else {
                    val deviceMode = if (advData.touchActive) DeviceConfiguration.TOUCH_MODE else DeviceConfiguration.TAP_MODE
                    getInfoManager.connect(address, device.name, advData.isInPairing, true, deviceMode)
                }
            }
        )
    }
}


/**
 * Each connect call builds its own subject, GetInfoState and DeviceSaver. Concurrent lookups
 * therefore share only the repository, the nearby subject, the command sender and the dispose bag.
 */
internal class BleConnector(private val context: Context,
                            private val deviceFacade: DeviceRepository,
                            private val nearByDevices: Subject<DeviceWithState>,
                            private val bleConnectionHolder: BleCommandSender,
                            private val disposeBag: DisposeBag) : Connectable {

	private val TAG = BleConnector::class.java.simpleName

	override fun connect(mac: String, name: String, showInApp: Boolean, isCompatible: Boolean, deviceConfiguration: DeviceConfiguration) {
		// While isPairing reports true for the address, no connection is opened and only a warning
		// is logged.
		if (!bleConnectionHolder.isPairing(mac)) {
			val deviceSaver = DeviceSaver(isCompatible, mac, showInApp, deviceConfiguration)
			// The subject is subscribed before GattConnector.connect runs, because a
			// PublishSubject does not replay earlier statuses to later subscribers.
			val connectionSubject = PublishSubject.create<ConnectStatus>()
			// takeUntil with DisconnectFilter lets the first DISCONNECTED status through, logs it,
			// and then completes the subscription.
			connectionSubject.takeUntil(DisconnectFilter()).subscribe({ status ->
				BleLog.writer.debug(TAG, "CONNECTION STATE: $status")
				when (status) {
					ConnectStatus.DISCONNECTED_ERROR,
					ConnectStatus.DISCONNECTED_OK -> BleLog.writer.info(TAG, "GET INFO END: $status, mac: $mac")
					else -> Unit
				}
			}, { BleLog.writer.error(TAG, it) }, { BleLog.writer.debug(TAG, "GET INFO END") })
			val getInfoState = GetInfoState(mac, name, deviceSaver)
			// GetInfoState goes into the shared dispose bag, which is also handed to
			// BleGattCallback.
			disposeBag.add(getInfoState)
			val gatt = GattConnector.connect(context, mac, BleGattCallback(getInfoState, connectionSubject, disposeBag), false)
			// Registering under GET_INFO makes this connection count toward the limit that
			// DeviceDiscoverer checks before calling connect.
			bleConnectionHolder.addConnectedDevice(mac, gatt, CommandType.GET_INFO)
		} else {
			BleLog.writer.warning(TAG, "Device is already connected, mac: $mac")
		}
	}

	private class DisconnectFilter : Predicate<ConnectStatus> {

		// Predicate
		override fun test(t: ConnectStatus): Boolean {
			// True only for the two disconnect statuses, which end the connection's status stream.
			return t == ConnectStatus.DISCONNECTED_ERROR || t == ConnectStatus.DISCONNECTED_OK
		}
	}

	/**
	 * Keeps the connect arguments for the info callback. As an inner class it uses the connector's
	 * repository, nearby subject and TAG.
	 */
	private inner class DeviceSaver(private val isCompatible: Boolean, private val mac: String, private val showInApp: Boolean, private val deviceConfiguration: DeviceConfiguration) : GetInfoCallback {

		// GetInfoCallback
		override fun onInfo(location: String,
		                    keyId: ByteArray,
		                    counter: Short,
		                    name: String,
		                    version: String) {
			// Location, counter, name and version come from the device info, while activated and
			// address come from the connect call. The stored counter is what DeviceDiscoverer
			// later compares with the advertised one.
			val readers = DeviceRecord()
			readers.version = version
			readers.location = location
			readers.counter = counter
			readers.name = name
			readers.activated = isCompatible
			readers.address = mac
			// A record whose name contains the given text is saved with show set to false.
			readers.show = !name.contains("Helios IP USB Driver")
			BleLog.writer.warning(TAG, "Saving device in DB, name: $name, mac: $mac")
			deviceFacade.insertDevice(readers)
					.subscribeOn(Schedulers.io())
					.subscribe({
						// The UI is told only after the insert succeeds and only when the connect
						// call asked for it, always as READY_FOR_PAIRING. If the insert fails, the
						// error is logged and nothing is published.
						if (showInApp) {
							nearByDevices.onNext(DeviceWithState(mac, name, deviceConfiguration, ProtocolVersion.V1, State.READY_FOR_PAIRING))
						}
					}, { BleLog.writer.error(TAG, it) })
		}
	}
}
