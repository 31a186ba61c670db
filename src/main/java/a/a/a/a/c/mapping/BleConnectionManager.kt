/*
 * Reacts to each advertisement report by looking up the reporting mac in the device repository,
 * refreshing its stored RSSI bounds and then choosing one outcome. The outcome is a configuration
 * reload request, a hand-off to the door-opening listener, or a DeviceWithState published to
 * nearByDevices. The constructor starts a subscription that keeps locationCrc8Set equal to the
 * bytes DeviceListMapper derives from the stored devices, and onStatus reads that set only for
 * devices not yet stored. Per-mac timeout state lives in bleTimeoutedDeviceHolderR, which onStatus
 * both queries and clears. Repository work is subscribed on the io scheduler, so the decisions run
 * off the caller's thread.
 */
package a.a.a.a.c.mapping

import android.annotation.SuppressLint
import app.ble.event.AccessLogListener
import app.ble.event.BleCommandSender
import app.ble.data.LocationRepository
import app.ble.api.BleConnector
import app.ble.api.DeviceListener
import app.ble.api.EventListener
import app.ble.api.OnStatusListener
import ble.advertising.BleDeviceR as DeviceAdvPair
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.DeviceInfo
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceConfiguration
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.constant.ProtocolVersion
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.smart_algorithm.IBleAlgorithmManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

/**
 * The Disposables returned by subscribe in this class are not kept, so each subscription lasts
 * until its source terminates; the annotation silences the lint check for unused results.
 */
@SuppressLint("CheckResult")
class BleConnectionManager(val deviceFacade: DeviceRepository,
                           val deviceFacadeInternal: LocationRepository,
                           val getInfoManagerR: EventListener,
                           val openDoorManagerR: DeviceListener,
                           val bleSettings: DeviceInfo,
                           val nearByDevices: Subject<DeviceWithState>,
                           val bleTimeoutedDeviceHolderR: BleConnector,
                           val bleConnectionHolder: BleCommandSender,
                           val accessLogManager: AccessLogListener,
                           val bleAlgorithmManager: IBleAlgorithmManager) : OnStatusListener {
    val TAG: String = BleConnectionManager::class.java.simpleName
    /**
     * Holds one byte per distinct value DeviceListMapper produced from the latest device list. It
     * is replaced as a whole on each emission of deviceFacade.devices and is passed to isAllowed
     * when an unstored device is seen.
     */
    val locationCrc8Set = mutableSetOf<Byte>()


    init {
        BleLog.writer.info(TAG, "BleConnectionManagerR.init")
        // The subscription starts asynchronously on io, so the set can still be empty when the
        // first onStatus calls arrive. An error ends the subscription and leaves the set as last
        // filled.
        deviceFacade.devices
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapSingle(DeviceListMapper)
                .subscribe({
                    // Clearing and refilling happen under one lock on the set, so code that locks
                    // on the same set never sees it half rebuilt.
                    synchronized(locationCrc8Set) {
                        BleLog.writer.debug(TAG, "Devices updated, size: ${it.size}")
                        locationCrc8Set.clear()
                        // Repeated bytes collapse, so two devices mapping to the same byte leave a
                        // single entry.
                        locationCrc8Set.addAll(it)
                    }
                }, {
                    BleLog.writer.error(TAG, it)
                })
    }

    override fun onStatus(rssi: Int, bleDevice: DeviceAdvPair) {
        // A report without an address cannot be matched to a stored device; the return inside run
        // leaves onStatus itself.
        val address = bleDevice.device.address ?: run {
            BleLog.writer.warn(TAG, "Address is null!!!")
            return
        }
        val name: String = bleDevice.device.name ?: "Unknown"
        BleLog.writer.debug(TAG, "deviceDiscovered: name: $name, mac: $address, " +
                "pairing: ${bleDevice.advDataR.anyLocation}, touchCounter: ${bleDevice.advDataR.minor}, counter: ${bleDevice.advDataR.major}, rssi: $rssi")
        // getDevice yields the stored record for the mac. The location lookup, the fallback pair
        // and the two RSSI mappers then run in that order, so the subscriber receives the (device,
        // location-or-null) pair only after any max/min RSSI update has completed.
        deviceFacade
                .getDevice(address)
                // Runs only for a device stored in DB; an unknown device completes empty
                .flatMap {
                    val deviceRecord = it
                    deviceFacade
                            .getLocation(deviceRecord.location)
                            .map(DeviceLocationPairer(deviceRecord))
                            // No stored location: continue with the device alone
                            .switchIfEmpty(io.reactivex.Maybe.just(deviceRecord to null))
                            .flatMap(TimeoutAboveMapper(TimeoutCheckContext(rssi, this, address)))
                            .flatMap(TimeoutBelowMapper(TimeoutCheckContext(rssi, this, address)))
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val deviceRecord = it.first
                    val locationRecord = it.second
                    val deviceName = deviceRecord.name
                    BleLog.writer.debug(TAG, "Device is already saved in DB, name: $deviceName, mac: $address")
                    // The advertised major is compared with the stored counter. A stored 5 against
                    // an advertised 6 requests a reload and publishes no state for this report.
                    if (deviceRecord.counter != bleDevice.advDataR.major) {
                        BleLog.writer.debug(TAG, "Configuration of device changed, will have to reload device, name: $deviceName, mac: $address")
                        // Up to three connections already busy with GET_INFO still allow a new
                        // request: a count of 3 calls onEvent, while a count of 4 only logs. The
                        // third argument is true only when no location is stored and the
                        // advertisement flags anyLocation.
                        if (bleConnectionHolder.countConnected(BleCommandSender.CommandType.GET_INFO) <= 3) {
                            getInfoManagerR.onEvent(address,
                                    deviceRecord.name,
                                    (locationRecord == null && bleDevice.advDataR.anyLocation),
                                    deviceRecord.activated)
                        } else {
                            BleLog.writer.info(TAG, "Too many connected devices, name: $name, mac: $address")
                        }
                        return@subscribe
                    }
                    val deviceWithState: DeviceWithState
                    when {
                        locationRecord != null -> {
                            BleLog.writer.debug(TAG, "App knows location for device, name: $deviceName, mac: $address")
                            if (!deviceRecord.activated) {
                                BleLog.writer.debug(TAG, "Device is deactivated in app settings, name: $deviceName, mac: $address")
                                return@subscribe
                            }
                            // A name that matches the location settings leads to TAP_READY or a
                            // direct hand-off; any other name publishes REJECTED.
                            if (bleSettings.matchesLocation(deviceName) ) {
                                accessLogManager.onDeviceLost(address)
                                // When canConnect is false for the advertised minor and the user
                                // is moving, the mac's timeout entry is dropped and the device
                                // goes straight to onDeviceReady with its location, with no
                                // nearByDevices update. The two following branches only log which
                                // condition held.
                                if (!bleTimeoutedDeviceHolderR.canConnect(address, bleDevice.advDataR.minor) && bleAlgorithmManager.isUserMoving()) {
                                    bleTimeoutedDeviceHolderR.disconnect(address)
                                    openDoorManagerR.onDeviceReady(deviceRecord.address,
                                            deviceRecord.name,
                                            locationRecord,
                                            DeviceConfiguration.BOTH,
                                            false,
                                            null,
                                            bleDevice.advDataR.minor)
                                    return@subscribe
                                } else if (bleTimeoutedDeviceHolderR.canConnect(address, bleDevice.advDataR.minor)) {
                                    BleLog.writer.debug(TAG, "Device is timeouted, $deviceName, mac: $address")
                                } else if (!bleAlgorithmManager.isUserMoving()) {
                                    BleLog.writer.debug(TAG, "User is not moving, $deviceName, mac: $address")
                                }
                                // A device already being paired is not published as TAP_READY.
                                if (bleConnectionHolder.isPairing(address)){
                                    return@subscribe
                                }
                                deviceWithState = DeviceWithState(address,
                                        deviceName,
                                        DeviceConfiguration.BOTH,
                                        ProtocolVersion.V2_RELIABLE,
                                        State.TAP_READY)
                            } else {
                                deviceWithState = DeviceWithState(address,
                                        deviceName,
                                        DeviceConfiguration.BOTH,
                                        ProtocolVersion.V2_RELIABLE,
                                        State.REJECTED)
                            }
                        }
                        else -> {
                            BleLog.writer.debug(TAG, "App does NOT know location for device, name: $deviceName, mac: $address")
                            // Publishing READY_FOR_PAIRING needs all three conditions: the dynamic
                            // RSSI threshold setting is on, no pairing is running for this mac,
                            // and the advertisement flags anyLocation.
                            if (!bleSettings.isDynamicRssiThreshold || bleConnectionHolder.isPairing(address) || !bleDevice.advDataR.anyLocation){
                                return@subscribe
                            }
                            BleLog.writer.debug(TAG, "Device is in pairing, sending notification, name: $deviceName, mac: $address")
                            deviceWithState = DeviceWithState(address,
                                    deviceName,
                                    DeviceConfiguration.BOTH,
                                    ProtocolVersion.V2_RELIABLE,
                                    State.READY_FOR_PAIRING)
                        }
                    }
                    // Reached only through branches that assign deviceWithState; every other
                    // branch returns from the subscriber first.
                    nearByDevices.onNext(deviceWithState)
                }, {
                    BleLog.writer.error(javaClass.name, it)
                }, {
                    // The device is not stored in DB yet
                    BleLog.writer.debug(TAG, "Found new device, name: $name, mac: $address")
                    // Runs when getDevice completes without a record. isAllowed gets the current
                    // byte set and the number of GET_INFO connections, and decides whether the
                    // unknown device is passed on with a null location.
                    val getInfoCount = bleConnectionHolder.countConnected(BleCommandSender.CommandType.GET_INFO)
                    if (bleDevice.advDataR.isAllowed(locationCrc8Set, getInfoCount, bleDevice.device)) {
                        openDoorManagerR.onDeviceReady(address,
                                name,
                                null,
                                DeviceConfiguration.BOTH,
                                false,
                                null,
                                bleDevice.advDataR.minor)
                    }
                })
    }

}

/** Values of one discovery that [TimeoutAboveMapper] and [TimeoutBelowMapper] need. */
class TimeoutCheckContext(val rssi: Int, val outer: BleConnectionManager, val address: String)
