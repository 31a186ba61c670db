package app.ble.connect

import android.content.Context
import app.ble.access.BleGattCallback
import app.ble.access.ConnectStatus
import app.ble.access.GetInfoState
import app.ble.access.GetInfoState.GetInfoCallback
import app.ble.event.BleCommandSender
import app.ble.event.BleCommandSender.CommandType
import app.ble.scan.Connectable
import app.ble.event.disposal.DisposeBag
import app.ble.util.GattConnector
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceConfiguration
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.constant.ProtocolVersion
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.subjects.PublishSubject
import io.reactivex.functions.Predicate

internal class BleConnector(private val context: Context,
                            private val deviceFacade: DeviceRepository,
                            private val nearByDevices: io.reactivex.subjects.b<DeviceWithState>,
                            private val bleConnectionHolder: BleCommandSender,
                            private val disposeBag: DisposeBag) : Connectable {

	private val TAG = BleConnector::class.java.simpleName

	override fun connect(mac: String, name: String, showInApp: Boolean, isCompatible: Boolean, deviceConfiguration: DeviceConfiguration) {
		if (!bleConnectionHolder.isPairing(mac)) {
			val deviceSaver = DeviceSaver(isCompatible, mac, showInApp, deviceConfiguration)
			val connectionSubject = PublishSubject.create<ConnectStatus>()
			connectionSubject.j0(DisconnectFilter()).e0({ status ->
				BleLog.writer.debug(TAG, "CONNECTION STATE: $status")
				when (status) {
					ConnectStatus.DISCONNECTED_ERROR,
					ConnectStatus.DISCONNECTED_OK -> BleLog.writer.info(TAG, "GET INFO END: $status, mac: $mac")
					else -> Unit
				}
			}, { BleLog.writer.error(TAG, it) }, { BleLog.writer.debug(TAG, "GET INFO END") })
			val getInfoState = GetInfoState(mac, name, deviceSaver)
			disposeBag.add(getInfoState)
			val gatt = GattConnector.connect(context, mac, BleGattCallback(getInfoState, connectionSubject, disposeBag), false)
			bleConnectionHolder.startCommand(mac, gatt, CommandType.GET_INFO)
		} else {
			BleLog.writer.warning(TAG, "Device is already connected, mac: $mac")
		}
	}

	private class DisconnectFilter : Predicate<ConnectStatus> {

		// Predicate
		override fun test(t: ConnectStatus): Boolean {
			return t == ConnectStatus.DISCONNECTED_ERROR || t == ConnectStatus.DISCONNECTED_OK
		}
	}

	private inner class DeviceSaver(private val isCompatible: Boolean, private val mac: String, private val showInApp: Boolean, private val deviceConfiguration: DeviceConfiguration) : GetInfoCallback {

		// GetInfoCallback
		override fun onInfo(location: String,
		                    keyId: ByteArray,
		                    counter: Short,
		                    name: String,
		                    version: String) {
			val readers = DeviceRecord()
			readers.version = version
			readers.location = location
			readers.counter = counter
			readers.name = name
			readers.activated = isCompatible
			readers.address = mac
			readers.show = !name.contains("Helios IP USB Driver")
			BleLog.writer.warning(TAG, "Saving device in DB, name: $name, mac: $mac")
			deviceFacade.insertDevice(readers)
					.l(io.reactivex.c0.a_2.c())
					.j({
						if (showInApp) {
							nearByDevices.onNext(DeviceWithState(mac, name, deviceConfiguration, ProtocolVersion.V1, State.READY_FOR_PAIRING))
						}
					}, { BleLog.writer.error(TAG, it) })
		}
	}
}
