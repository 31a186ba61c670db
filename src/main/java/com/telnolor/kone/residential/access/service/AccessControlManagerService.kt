package com.telnolor.kone.residential.access.service

import android.content.Intent
import android.os.Build
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.telnolor.kone.residential.access.AccessControl
import com.telnolor.kone.residential.access.AccessResult
import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.access.impl.AccessModuleImpl
import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.elevator.LiftEventReporter
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.model.lift.AutoLiftResponse
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.ConsumableEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.core.Logger
import org.koin.android.ext.android.inject

private const val NOTIFICATION_ID = 3962

/**
 * Foreground service that initializes the access control SDK ([initializeAccessControlManager]) and
 * restarts its scanning schedule ([scheduleReconnect]) while Bluetooth is available.
 *
 * After a fixed delay of 20 minutes the schedule is restarted again.
 */
internal class AccessControlManagerService : LifecycleService() {

    companion object {
        /**
         * Pending delayed restart of the scanning schedule. It is replaced on every
         * [scheduleReconnect] and disposed in [releaseManager].
         */
        private var reconnectDisposable: Disposable? = null
    }

    private val accessManager: AccessControlManager by inject()
    private val notificationProvider: NotificationController by inject()
    private val eventTracker: EventTracker by inject()
    private val liftService: LiftCallRepository by inject()
    internal val elevatorTracker: LiftEventReporter by inject()

    private var accessControl: AccessControl? = null
    private var managerDisposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        eventTracker.track(
            EventTracker.AnalyticsEvent.ServiceCreated(AccessControlManagerService::class.java.name)
        )
        promoteToForeground()

        // distinctUntilChanged drops an event equal to the one before it. The observer is bound to
        // this service's lifecycle.
        accessManager.resultsLiveData.distinctUntilChanged().observe(this, object : Observer<ConsumableEvent<AccessResult>> {
            override fun onChanged(event: ConsumableEvent<AccessResult>) {
                val result = event?.peekContent()
                Logger.debug(event.toString())
                if (result?.isDoorOpened == true) {
                    if (result.accessDoorModel.autoLiftCallSettings) {
                        // Lift need to be called only once
                        if (!result.isLiftCalled) {
                            // The call is launched asynchronously, so the flag below is set before
                            // the lift request finishes.
                            callLiftOrTrackNoConnectionEvent(result.accessDoorModel)
                            // The flag lives on the result, so a repeated delivery of the same
                            // result does not call the lift a second time.
                            result.setLiftCalled(true)
                        }
                    } else {
                        // An opened door whose auto lift call setting is off is logged as a
                        // failure.
                        elevatorTracker.logFailure(EventErrorReason.AutoElevatorCallNotAvailable)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        accessManager.resultsLiveData.distinctUntilChanged().removeObservers(this)
        eventTracker.track(EventTracker.AnalyticsEvent.ServiceDestroyed(AccessControlManagerService::class.java.name))
        releaseManager(accessManager)
        managerDisposable?.dispose()
        accessControl = null
        demoteFromForeground()
    }

    /**
     * On every start the service is promoted to the foreground and the SDK is initialized.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        promoteToForeground()
        // Repeated starts reuse the existing instance instead of creating a new one.
        accessControl = accessControl ?: AccessModuleImpl(applicationContext)
        initializeAccessControlManager()
        // If the system kills the service, it recreates it and may call this with a null intent,
        // which is not read here.
        return START_STICKY
    }

    private fun callLiftOrTrackNoConnectionEvent(doorModel: AccessDoorModel) {
        // GlobalScope is not tied to the service, so a started lift call keeps running after
        // onDestroy.
        GlobalScope.launch(
            Dispatchers.Main,
            block = AccessControlManagerServiceCallLiftOrTrackNoConnectionEventClosure(this, doorModel)
        )
    }

    /**
     * Whenever the state of Bluetooth changes, the scanning schedule is restarted when Bluetooth is
     * available and the manager is released when it is not.
     *
     * @param manager `this` reference of the entry point [AccessControlManager]
     */
    private fun observeBluetooth(manager: AccessControlManager) {
        // Dropping the old subscription keeps repeated starts from stacking Bluetooth observers.
        managerDisposable?.dispose()
        managerDisposable = manager.observeBleState().subscribe { on ->
            if (on) {
                scheduleReconnect(manager)
            } else {
                releaseManager(manager)
            }
        }
    }

    private fun promoteToForeground() {
        // Below API 26 the service is never promoted and no notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(
                NOTIFICATION_ID,
                notificationProvider.buildNotification()
            )
        }
    }

    private fun initializeAccessControlManager() {
        Logger.info("initializeAccessControlManager")
        GlobalScope.launch(Dispatchers.Main) {
            accessManager.run {
                if (hasAccessibleDoors()) {
                    initBle()
                    scheduleReconnect(this)
                    observeBluetooth(this)
                } else {
                    // Without accessible doors, BLE is only started; there is no periodic restart
                    // and no Bluetooth observation.
                    startBle()
                }
            }
        }
    }

    private fun demoteFromForeground() {
        stopForeground(true)
    }

    private fun scheduleReconnect(manager: AccessControlManager) {
        manager.stopBle()
        manager.startBle()
        // Disposing first leaves at most one pending restart, even across service instances, since
        // the field is in the companion.
        reconnectDisposable?.dispose()
        // The callable calls this method again, so each run restarts BLE and schedules the next
        // run 20 minutes later. The chain ends only when disposed.
        reconnectDisposable = Observable.fromCallable(Callable { scheduleReconnect(manager) })
            .delaySubscription(20, TimeUnit.MINUTES)
            .subscribe(NoOpUnitConsumer, ThrowableLogger)
    }

    private fun releaseManager(manager: AccessControlManager) {
        // Disposing ends the 20-minute chain. It starts again only when Bluetooth turns on or the
        // service restarts.
        reconnectDisposable?.dispose()
        manager.stopBle()
    }

    /**
     * Requests a lift call for the device of the given door.
     *
     * The request, its response and any failure are tracked for later analysis.
     */
    internal suspend fun callLift(doorModel: AccessDoorModel) {
        // track when we request to the backend for a lift call
        elevatorTracker.logAccessDoor(doorModel)
        Logger.debug("$this LiftCall triggered")
        try {
            // performs the request
            val response: AutoLiftResponse = liftService.callLiftForDeviceWith(
                deviceId = doorModel.backendDeviceId
            )
            // tracks the response
            elevatorTracker.logAutoLiftResponse(response)
        } catch (e: Exception) {
            // tracks the failure
            elevatorTracker.logAutoLiftFailure(e)
        }
    }

    /**
     * Waits one second and reports a connection; reports none when no retries are allowed.
     */
    internal suspend fun checkNetworkIsConnectedWithRetries(retries: Int): Boolean {
        // Any positive count gives true after one wait. For example, 3 returns true after 1000 ms.
        if (retries <= 0) return false
        delay(1000L)
        return true
    }
}
