/*
 * Adapts a BLE facade to the AccessController interface. It stores door credentials in the
 * facade's device repository and, while scanning, turns device-state, MAC-removal and
 * scanning-state streams into BleEventHandler callbacks and event-tracker reports. startScanning
 * sets up the subscriptions, but only when the communication subscription is absent or disposed,
 * and then starts the scan; stop disposes most subscriptions and stops the scan. Doors reported
 * ready for tap are kept in doorsInRange keyed by device name, and openDoor looks doors up there.
 * setBleEventHandler must be called before any event arrives or openDoor runs.
 */
package com.telnolor.kone.residential.access.impl

import android.content.Context
import android.util.Base64
import com.telnolor.kone.residential.access.AccessController
import com.telnolor.kone.residential.access.AccessEventReporter
import com.telnolor.kone.residential.access.AccessMediator
import com.telnolor.kone.residential.access.BleEventHandler
import com.telnolor.kone.residential.access.BleScanDefaults
import com.telnolor.kone.residential.access.DoorBleFacade
import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import cz.ixnenia.android.ble_reliable.facade.BleFacade
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.BleState
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceConfiguration
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Arrays
import java.util.concurrent.TimeUnit

class TwoNBleModuleAdapter(
    context: Context,
    private val bleMediator: BleFacade,
    private val bleSettings: DoorBleFacade,
    private val accessMediator: AccessMediator,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val eventTracker: AccessEventReporter,
) : AccessController {

    /**
     * Set only through setBleEventHandler. Reading it earlier throws
     * UninitializedPropertyAccessException, which can happen from any stream callback or from
     * openDoor.
     */
    private lateinit var bleEventHandler: BleEventHandler
    /**
     * startScanning treats this being null or disposed as meaning no subscriptions are active yet.
     */
    private var communicationDisposable: Disposable? = null
    private var removalDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    /**
     * Holds only the latest open request. A second openDoor before the first finishes overwrites
     * the reference.
     */
    var openDisposable: Disposable? = null
    var saveDisposable: Disposable? = null

    // the doors in range are scanned doors that are in tap mode
    val doorsInRange: MutableMap<String, DeviceWithState> = LinkedHashMap()

    /**
     * Keeps keyId as decoded hex, reverses the decoded authId bytes, and Base64-decodes publicKey.
     * For example, authId "0A0B0C" decodes to [10, 11, 12] and is stored as [12, 11, 10].
     */
    private fun buildLocation(
        locationId: String,
        keyId: String,
        authId: String,
        publicKey: String
    ): CredentialRecord {
        Timber.i("building location")
        val credentialRecord = CredentialRecord()

        Timber.i("locationId: $locationId")
        credentialRecord.location = locationId
        credentialRecord.keyId = hexToBytes(keyId)

        Timber.i("pubkeyId as byte array: %s", Arrays.toString(credentialRecord.keyId))

        val authIdBytes = hexToBytes(authId)
        // Reverses in place, so the stored authId has the opposite byte order from its hex text.
        authIdBytes.reverse()
        Timber.i("authId as byte array: %s", Arrays.toString(authIdBytes))
        credentialRecord.authId = authIdBytes

        // Android's Base64.decode throws IllegalArgumentException on malformed input, which would
        // escape addLocation.
        val publicKeyBytes = Base64.decode(publicKey, Base64.DEFAULT)
        credentialRecord.pubKey = publicKeyBytes

        Timber.i("pubKey: %s", Arrays.toString(credentialRecord.pubKey))
        return credentialRecord
    }

    private fun addDoorInRange(state: DeviceWithState) {
        Timber.i("Added door inRange: $state")
        // Keyed by device name, so repeated ready states for one door replace its entry instead of
        // adding another.
        doorsInRange[state.deviceName] = state
        // The device name is passed as both arguments, matching how every other handler callback
        // in this class is made.
        bleEventHandler.onDoorInRange(state.deviceName, state.deviceName)
    }

    /**
     * The state argument is not used; any rejection simply resets the mediator.
     */
    private fun onDoorRejected(state: DeviceWithState) {
        accessMediator.reset()
    }

    // parses a hex string, two characters per byte
    private fun hexToBytes(hex: String): ByteArray {
        // Each pair of characters becomes one byte, high nibble first. For example, "1f" gives (1
        // shl 4) + 15 = 31, and "ff" gives 255, which toByte turns into -1. An odd length makes
        // hex[i + 1] throw StringIndexOutOfBoundsException, and a non-hex character gives digit
        // -1, which corrupts the byte.
        val length = hex.length
        val bytes = ByteArray(length / 2)
        for (i in 0 until length step 2) {
            bytes[i / 2] = ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
        }
        return bytes
    }

    private fun openDoorIfPermitted(doorModel: AccessDoorModel?) {
        // Returns early when no door model was found for the device.
        doorModel ?: return
        // Only DOOR_TOUCH and HANDS_FREE doors are reported and logged; other security modes do
        // nothing here.
        if (doorModel.securityMode == AccessDoorModel.SecurityMode.DOOR_TOUCH ||
            doorModel.securityMode == AccessDoorModel.SecurityMode.HANDS_FREE
        ) {
            eventTracker.reportDoorClosed(doorModel)
            accessMediator.logDoorModel(doorModel)
        }
    }

    private fun logDeviceMessage(device: DeviceWithState) {
        Timber.v("deviceName '${device.deviceName}', message: '${device.state} -  ${device.mac}")
    }

    private fun subscribeConnectionState() {
        // Disposes any earlier subscription first, so repeated calls never leave two observers
        // logging the same scanning states.
        connectionDisposable?.dispose()
        connectionDisposable = bleMediator.getScanResult()
            .observeScanningState()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ Timber.i(it.toString()) }, { Timber.e(it.toString()) })
    }

    private fun subscribeCommunicationUpdates() {
        communicationDisposable?.dispose()
        // States with a null state are dropped before they reach the when block. All handling runs
        // on mainScheduler.
        communicationDisposable = bleMediator.observeDeviceState()
            .filter { it.state != null }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ state ->
                logDeviceMessage(state)
                handleDeviceStateUpdate(state)
            }, { Timber.e(it.toString()) })
    }

    private fun handleDeviceStateUpdate(state: DeviceWithState) {
        Timber.e(state.toString())
        // Maps each device state to one outcome: a door-model report, a success or failure result,
        // an error callback, a rejection reset, an in-range entry, or an unexpected-state report.
        when (state.state) {
            State.OPENING -> {
                // the device name is the door's serial number, so the door model is looked up by it
                GlobalScope.launch(Dispatchers.IO) {
                    // Runs on a Dispatchers.IO coroutine, so the door lookup and its reports
                    // happen off the main scheduler.
                    bleSettings.findDoorByDevice(state.deviceName).let { door ->
                        openDoorIfPermitted(door)
                    }
                }
            }
            // Another user's authentication counts as a success, the same as the door opening.
            State.AUTH_SOMEONE_ELSE,
            State.DOOR_OPENED -> {
                GlobalScope.launch(Dispatchers.IO) {
                    bleEventHandler.onAccessResult(
                        success = true,
                        locationId = state.deviceName,
                        doorSerialNo = state.deviceName
                    )
                }
            }

            State.REJECTED -> onDoorRejected(state)

            State.AUTH_TIMEOUT -> {
                GlobalScope.launch(Dispatchers.IO) {
                    bleEventHandler.onAccessError(
                        "ERROR_MESSAGE_OUT_OF_RANGE",
                        state.deviceName, state.deviceName
                    )
                }
                // Unlike the callback above, this lookup and report run directly on the
                // subscription's main-scheduler thread.
                eventTracker.reportAuthTimeout(bleSettings.findDoorByDevice(state.deviceName))
            }
            // Each of these denial states produces a failed access result, with no further detail
            // passed on.
            State.INVALID_AUTHID,
            State.INVALID_KEY_ID,
            State.MAC_BLOCKED,
            State.INVALID_SEQUENCE,
            State.INVALID_CARD,
            State.INVALID_FINGER,
            State.INVALID_VALID_FROM_TO,
            State.INVALID_TIME_PROFILE,
            State.DOOR_LOCKED,
            State.APB_BROKEN,
            State.AP_ACCESS_NOT_ENABLED,
            State.LFA_ACCESS_LIMITED -> {
                GlobalScope.launch(Dispatchers.IO) {
                    bleEventHandler.onAccessResult(
                        success = false,
                        locationId = state.deviceName,
                        doorSerialNo = state.deviceName
                    )
                }
            }

            // A generic device error is reported as BleCommunicationError, together with the door
            // looked up by device name.
            State.ERROR -> GlobalScope.launch(Dispatchers.IO) {
                eventTracker.reportDeviceState(
                    state, EventErrorReason.BleCommunicationError,
                    bleSettings.findDoorByDevice(state.deviceName)
                )
                Timber.i("Unexpected State: ${state.state}")
            }

            // these states are ignored
            State.ALGORITHM_PREVENTED_NOT_APPROACHING,
            State.ALGORITHM_PREVENTED_NOT_MOVING -> {
            }
            State.TAP_READY,
            State.CONNECTED_TAP_READY -> when (state.deviceConfiguration) {
                DeviceConfiguration.TAP_MODE -> {
                    addDoorInRange(state)
                }
                DeviceConfiguration.BOTH -> {
                    addDoorInRange(state)
                }
                else -> {}
            }

            else -> GlobalScope.launch(Dispatchers.IO) {
                // Every state not handled above is reported as UnexpectedState.
                eventTracker.reportDeviceState(
                    state, EventErrorReason.UnexpectedState,
                    bleSettings.findDoorByDevice(state.deviceName)
                )
                Timber.i("Unexpected State: ${state.state}")
            }
        }
    }

    // checks if the device with given mac is in doorsInRange list
    // and if it is, remove from list and call onDoorRemoved
    // if not then do nothing
    private fun subscribeDoorRemoval() {
        removalDisposable?.dispose()
        removalDisposable = bleMediator.observeMac()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ macToBeRemoved ->
                Timber.i("Removing door and will remove if door is in range: $macToBeRemoved")
                // Matches by MAC over the stored values and removes only the first match. A MAC
                // that is not in the map is ignored.
                doorsInRange.values.find { it.mac == macToBeRemoved }?.let {
                    Timber.i("Removed door: $it")
                    doorsInRange.remove(it.deviceName)
                    bleEventHandler.onDoorRemoved(it.deviceName, it.deviceName)
                }
            }, { Timber.e(it.toString()) })
    }


    override fun setBleEventHandler(bleEventHandler: BleEventHandler) {
        this.bleEventHandler = bleEventHandler
    }

    override fun stop() {
        // connectionDisposable is not disposed here; it is replaced the next time
        // subscribeConnectionState runs.
        communicationDisposable?.dispose()
        pendingDisposable?.dispose()
        removalDisposable?.dispose()
        bleMediator.getScanResult().stopScan()
    }

    override fun startScanning() {
        Timber.d("started scanning for doors")

        // if a scan is not currently in progress
        if (communicationDisposable?.isDisposed != false) {
            subscribeCommunicationUpdates()
            subscribeDoorRemoval()
            subscribeConnectionState()
            BleLog.Companion.setLogLevel(BleScanDefaults.loggingLevel)
        }
        // Runs on every call, even when the subscriptions already exist.
        bleMediator.getAccessLogRepository().onConnectionChanged(true) // setPaused(false): access logs are saved again
        bleMediator.getScanResult().startScan()
        Timber.i("started scanning for doors")
    }

    override fun isBluetoothReady(): Observable<Boolean> {
        // Emits true only for BleState.READY; every other BLE state maps to false.
        return bleMediator.observeBleState()
            .map { it == BleState.READY }
    }

    override fun openDoor(locationId: String, serialNo: String) {
        // Only doors previously added by addDoorInRange can be opened; serialNo is matched against
        // device names.
        val device = doorsInRange[serialNo]
        if (device == null) {
            val message =
                "door with serial number $serialNo was not found in list of nearby doorsInRange"
            Timber.i(message)
            GlobalScope.launch(Dispatchers.IO) {
                // The out-of-range error is sent with the caller's locationId, unlike the state
                // handlers, which pass the device name twice.
                bleEventHandler.onAccessError("ERROR_MESSAGE_OUT_OF_RANGE", locationId, serialNo)
            }
            eventTracker.reportInformation(message, null)
        } else {
            Timber.i("opening door $serialNo")
            // startOpening receives this 15-second timer and is given the device's MAC, not its
            // name.
            val timeout = Completable.timer(15, TimeUnit.SECONDS)

            openDisposable = bleMediator.startOpening(
                device.mac,
                timeout
            )
                .doFinally(Action {
                    openDisposable?.dispose()
                    openDisposable = null
                })
                .subscribe({ }, { Timber.e(it.toString()) })
        }
    }

    override fun addLocation(locationId: String, authId: String, keyId: String, publicKey: String) {
        val location = buildLocation(locationId, keyId, authId, publicKey)
        // The subscription is disposed and cleared whether the insert completes or fails.
        // Overlapping calls overwrite the reference.
        saveDisposable = bleMediator.getDeviceRepository().insertLocation(location).subscribe(
            Action {
                Timber.v("Saved: $location")
                saveDisposable?.dispose()
                saveDisposable = null
            },
            Consumer { e ->
                Timber.e("onFailure: $e")
                saveDisposable?.dispose()
                saveDisposable = null
            }
        )
    }

    override suspend fun syncLocations() {
        val locationRepository = bleMediator.getDeviceRepository()
        // blockingFirst blocks the calling thread until the repository emits its first list, even
        // though this is a suspend function.
        val locations: List<CredentialRecord> = locationRepository.locations.blockingFirst()
        Timber.e(locations.toString())
        for (location in locations) {
            // Each stored record is deleted by its location; with two records there are two
            // deleteDevice calls.
            locationRepository.deleteDevice(location.location)
        }
    }
}
