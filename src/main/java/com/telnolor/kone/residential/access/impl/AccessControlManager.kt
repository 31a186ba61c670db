/*
 * Coordinates BLE door access. initBle syncs locations on a background IO coroutine and hands the
 * stored door summaries to the BLE controller. processAccess checks a door's permission and then
 * either asks the controller to open it or publishes a denial. The inner handler turns the
 * controller's callbacks back into results by looking the door up again through the mediator.
 * Every outcome reaches observers as a ConsumableEvent on resultsLiveData.
 */
package com.telnolor.kone.residential.access.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnolor.kone.residential.access.AccessController
import com.telnolor.kone.residential.access.AccessEventReporter
import com.telnolor.kone.residential.access.AccessMediator
import com.telnolor.kone.residential.access.AccessResult
import com.telnolor.kone.residential.access.BleEventHandler
import com.telnolor.kone.residential.interactors.DoorInteractor
import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.tochange.ConsumableEvent
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AccessControlManager(
    private val bleAdapter: AccessController,
    private val accessMediator: AccessMediator,
    private val eventTracker: EventTracker,
    private val accessEventTracker: AccessEventReporter,
) {

    /**
     * Written with postValue from coroutines and BLE callbacks, so it may be fed off the main
     * thread; if several results are posted before the main thread runs, observers see only the
     * last.
     */
    private val resultLiveData = MutableLiveData<ConsumableEvent<AccessResult>>()
    val resultsLiveData: LiveData<ConsumableEvent<AccessResult>>
        get() = resultLiveData

    /**
     * One handler instance is registered with the controller by both initBle and openDoor, so
     * every callback returns to this manager's result stream.
     */
    private var eventHandler: BleEventHandler = BleEventHandlerImpl()

    /**
     * A miss is logged at info level and returned as null, which the handler callbacks treat as a
     * signal to drop the event.
     */
    suspend fun findDoor(locationId: String, heliosIPName: String): AccessDoorModel? {
        val door =
            accessMediator.findDoor(buildDoorKey(locationId, heliosIPName))

        if (null == door) {
            Timber.i(
                String.format(
                    "door with locationId " +
                            "'%s' and heliosIPName '%s' not found",
                    locationId,
                    heliosIPName
                )
            )
        }

        return door
    }

    fun observeBleState(): Observable<Boolean> {
        return bleAdapter.isBluetoothReady()
    }


    /**
     * The sync runs in a GlobalScope IO coroutine, so this returns before it finishes, while the
     * handler is registered and initialization is logged right away. The inner catch covers the
     * background work. The outer catch covers only launching, registering and logging. Both report
     * through reportInitFailure.
     */
    fun initBle() {
        try {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    bleAdapter.syncLocations()
                    val accessModels = accessMediator.loadDoorSummaries()

                    for (model in accessModels) {
                        // Only models whose isReadyForPairing() is false reach addLocation; a null
                        // authenticationId is sent as an empty string.
                        if (model.isReadyForPairing()) {
                            continue
                        }

                        bleAdapter.addLocation(
                            model.twoNLocationId,
                            model.authenticationId ?: "",
                            model.publicKeyId,
                            model.publicKey
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    reportInitFailure(e)
                }
            }
            bleAdapter.setBleEventHandler(eventHandler)

            accessMediator.logAccessControlInitialized()
        } catch (e: Exception) {
            Timber.e(e)
            reportInitFailure(e)
        }
    }

    fun hasAccessibleDoors(): Boolean {
        return accessMediator.doors.isNotEmpty()
    }

    /**
     * Only the three listed permissions lead anywhere; any other value makes no BLE call and posts
     * no result.
     */
    fun processAccess(accessDoor: AccessDoorModel) {
        val permission = accessMediator.checkAccess(accessDoor)

        when (permission) {
            DoorInteractor.AccessPermission.AccessAllowed -> openDoor(accessDoor)
            DoorInteractor.AccessPermission.ExceededValidity -> publishDenial(accessDoor, "Outside of validity.")
            DoorInteractor.AccessPermission.OutsideOfTimeProfile -> publishDenial(accessDoor, "Outside of time profile")
            else -> {}
        }
    }
    /**
     * Re-registers the shared handler before each opening so the outcome arrives at onAccessResult
     * or onAccessError.
     */
    private fun openDoor(doorModel: AccessDoorModel) {
        Timber.d("opening door $doorModel")

        accessMediator.logDoorModel(doorModel)
        bleAdapter.setBleEventHandler(eventHandler)
        bleAdapter.openDoor(doorModel.twoNLocationId, doorModel.serialNo)
    }

    private fun recordDoorAccess(doorModel: AccessDoorModel) {
        accessMediator.requireAccessDoor(doorModel)
    }

    fun stopBle() {
        bleAdapter.stop()
    }

    fun startBle() {
        bleAdapter.startScanning()
    }

    /**
     * For example, locationId "12" and heliosIPName "front" give the key "12-front".
     */
    private fun buildDoorKey(locationId: String, heliosIPName: String): String {
        return String.format("%s-%s", locationId, heliosIPName)
    }

    private fun publishDenial(accessDoor: AccessDoorModel, msg: String) {
        accessEventTracker.reportError(msg, accessDoor)

        val result = AccessResult.failed(accessDoor, msg)
        resultLiveData.postValue(ConsumableEvent(result))
    }

    /**
     * A null exception message becomes an empty string; the source and the classification both
     * come from the exception under the same event key.
     */
    private fun reportInitFailure(e: Exception) {
        val message = e.message ?: ""
        val container = EventReasonContainer(
            EventReasonSource
                .fromException(e, "exception_ble_initialise_fail"),
            EventTracker.AnalyticsEvent.ErrorClassifier
                .classify(e, "exception_ble_initialise_fail"),
            message
        )
        eventTracker.track(EventTracker.AnalyticsEvent.InitFailureEvent(container))
    }

    inner class BleEventHandlerImpl : BleEventHandler {
        override suspend fun onAccessResult(
            open: Boolean,
            locationId: String,
            heliosIPName: String
        ) {
            // Callbacks for doors unknown to the mediator stop here after findDoor has logged
            // them.
            val door = findDoor(locationId, heliosIPName) ?: return
            val result =
                if (open) AccessResult.granted(door)
                else AccessResult.denied(door)
            resultLiveData.postValue(ConsumableEvent(result))

            // Only an opened door is reported and recorded through requireAccessDoor; a denial is
            // posted but not recorded.
            if (open) {
                accessEventTracker.reportDoorOpened(door)
                recordDoorAccess(door)
            }
            Timber.d("Access: end of function onDoorOpened")
        }

        override fun onDoorInRange(locationId: String, heliosIPName: String) {
        }

        override fun onDoorRemoved(locationId: String, heliosIPName: String) {
        }

        override suspend fun onAccessError(
            msg: String,
            locationId: String,
            heliosIPName: String
        ) {
            // BLE errors take the same path as permission denials, so observers get a failed
            // result carrying the library's message.
            val door = findDoor(locationId, heliosIPName) ?: return
            publishDenial(door, msg)
            Timber.d("Access: noDoorOpened")
        }
    }
}
