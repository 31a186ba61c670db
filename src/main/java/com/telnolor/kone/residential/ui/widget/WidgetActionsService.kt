/*
 * Handles taps on the home-screen widget, which arrive as start intents. Each start vibrates,
 * dispatches on the intent action to either a lift call or a door opening, then stops the service.
 * The class also implements WidgetAndroidActions and registers itself with the injected
 * WidgetInteractor at construction, so the interactor's lift-call logic can report back through
 * toasts or by opening MainActivity. Lift calls need an internet connection and run the
 * interactor's suspend call in GlobalScope. Door openings need Bluetooth enabled and are recorded
 * with the event tracker.
 */
package com.telnolor.kone.residential.ui.widget

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.IBinder
import android.widget.Toast
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.main.MainActivity
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.data.entities.data.Door
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.exception.MaintenanceModeException
import com.jalveria.ito.core.tochange.InternetConnectionChecker
import com.jalveria.ito.core.tochange.VibrationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class WidgetActionsService : Service(), WidgetAndroidActions {

    companion object {
        /**
         * Passed to vibrationHelper once for every start that carries a non-null intent.
         */
        const val VIBRATION_DURATION = 100L

        /**
         * Extra keys for the intents sent to MainActivity: DOOR is used by showPinCodeInput, and
         * the other four by showLiftFavouriteBar.
         */
        const val PERMISSION_ID = "PERMISSION_ID"
        const val LIFT_GROUP_ID = "LIFT_GROUP_ID"
        const val DOOR = "DOOR"
        const val IS_UPDATE = "IS_UPDATE"
        const val FAVOURITE_POSITION = "FAVOURITE_POSITION"
    }

    private val widgetInteractor: WidgetInteractor by inject()
    private val eventTracker: EventTracker by inject()
    private val phoneConnectionChecker: InternetConnectionChecker by inject()
    private val vibrationHelper: VibrationHelper by inject()

    /**
     * Reading the lazy widgetInteractor here resolves it during construction, so callbacks are
     * wired before any intent is handled.
     */
    init {
        widgetInteractor.setWidgetAndroidActions(this)
    }

    override fun onBind(p0: Intent?): IBinder? = null

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // A null intent skips both vibration and dispatch, but the service still stops itself
        // below.
        intent?.let {
            vibrationHelper.vibrate(VIBRATION_DURATION)
            determineWidgetActionAndExecute(it)
        }

        // The service stops right after dispatch, but a coroutine launched in GlobalScope by
        // callLiftFor is not tied to it and keeps running.
        stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Maps the action to a lift position: up gives 0, down gives 1, favourite gives 2, and a door
     * action opens the door. All three extras are read whatever the action is, and an unmatched
     * action does nothing.
     */
    fun determineWidgetActionAndExecute(intent: Intent) {
        val permissionId: String? = intent.getStringExtra(
            "WIDGET_LIFT_GROUP_PERMISSION_ID"
        )
        val liftGroupId: String? = intent.getStringExtra(
            "WIDGET_LIFT_GROUP_ID"
        )
        val doorId: String? = intent.getStringExtra(
            "WIDGET_DOOR_ID"
        )

        if (intent.action == "WIDGET_LIFT_CALL_UP_REQUEST") {
            onWidgetIntentForLift(permissionId, liftGroupId, 0)
        } else if (intent.action == "WIDGET_LIFT_CALL_DOWN_REQUEST") {
            onWidgetIntentForLift(permissionId, liftGroupId, 1)
        } else if (intent.action == "WIDGET_LIFT_CALL_FAVOURITE_REQUEST") {
            onWidgetIntentForLift(permissionId, liftGroupId, 2)
        } else if (intent.action == "WIDGET_OPEN_DOOR") {
            onWidgetIntentForDoor(doorId)
        }
    }

    /**
     * The Bluetooth check comes first; when Bluetooth is on but doorId is null, nothing happens
     * and no toast is shown.
     */
    private fun onWidgetIntentForDoor(doorId: String?) {
        if (isBluetoothEnabled()) {
            doorId?.let {
                widgetInteractor.openDoor(it)
                // tracking door access through widget
                eventTracker.track(
                    EventTracker.AnalyticsEvent.DoorOpenedEvent(it.substringBefore("-"))
                )
            }
        } else {
            showToast(getStringResource(R.string.fragmentSipStatusPanel_bluetoothIsDisabled))
        }
    }

    fun onWidgetIntentForLift(
        liftGroupPermissionId: String?,
        liftGroupId: String?,
        position: Int
    ) {
        // When either ID is missing the tap is dropped without any message.
        if (liftGroupPermissionId != null && liftGroupId != null) {
            callLiftFor(liftGroupPermissionId, liftGroupId, position)
        }
    }

    private fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter.isEnabled
    }

    fun callLiftFor(liftGroupPermissionId: String, liftGroupId: String, position: Int) {
        // Without a connection the interactor is never called; the user gets a toast and a failure
        // event is tracked with App as the source.
        if (!phoneConnectionChecker.hasInternetConnection()) {
            showToast(getStringResource(R.string.general_noPhoneConnection_ErrorMessage))
            trackElevatorManualFailNoConnection()
        } else {
            GlobalScope.launch {
                try {
                    // The interactor chooses between a direct call and the favourite bar, and
                    // reports the result through the callbacks below.
                    widgetInteractor.determineActionBasedOnIfFavoriteLiftCallAvailableFor(
                        liftGroupPermissionId, liftGroupId, position
                    )
                } catch (e: Exception) {
                    // The coroutine runs on a background dispatcher, so the toast is switched to
                    // Main; ErrorMessageMapper turns the exception into a string resource.
                    withContext(Dispatchers.Main) {
                        showToast(getStringResource(ErrorMessageMapper.toErrorMessageRes(e)))
                    }
                }
            }
        }
    }

    override fun showLiftAlreadyCalledWarning() {
        showToast(
            getStringResource(R.string.fragmentCall_landscape_tvLiftAlreadyCalled_text)
        )
    }

    override fun startLiftStateTracking() {
        // No tracking happens in the widget; this only confirms the call with a toast.
        showLiftCalledSuccess()
    }

    override fun showErrorCallFailedAndResetButtons(exception: Exception?) {
        // A maintenance-mode exception gets its own message, while null and every other exception
        // get the generic call-failed text.
        val message = if (exception is MaintenanceModeException) {
            getString(R.string.maintenance_mode_error_general)
        } else {
            getString(
                R.string.quickDestinationCallPresenterImpl_callFailed_errorMessage
            )
        }

        showToast(message)
    }

    override fun showLiftFavouriteBar(
        permissionId: String,
        liftGroupId: String,
        favouritePosition: Int,
        isUpdate: Boolean
    ) {
        // launch the application and show the bar
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP removes
        // activities above an existing MainActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.action = "WIDGET_LIFT_ADD_FAVOURITE_REQUEST"
        intent.putExtra(PERMISSION_ID, permissionId)
        intent.putExtra(LIFT_GROUP_ID, liftGroupId)
        intent.putExtra(FAVOURITE_POSITION, favouritePosition)
        intent.putExtra(IS_UPDATE, isUpdate)
        startActivity(intent)
    }

    override fun showLiftThrottlingError(errorMessage: String) {
        showToast(errorMessage)
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun getStringResource(stringId: Int): String {
        return applicationContext.getString(stringId)
    }

    private fun trackElevatorManualFailNoConnection() {
        var containerInfo = EventReasonContainer(
            reasonSource = EventReasonSource.App,
            reason = EventErrorReason.NoInternetConnection
        )

        eventTracker.track(
            EventTracker.AnalyticsEvent.ElevatorCallFailedEvent(
                reasonDetails = containerInfo
            )
        )
    }

    override fun showLiftCalledSuccess() {
        showToast(
            getStringResource(R.string.lift_status_panel_presenter_elevator_called)
        )
    }

    override fun showPinCodeInput(door: Door) {
        val intent = Intent(
            applicationContext,
            MainActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "WIDGET_DOOR_PIN_CODE"
        // The door is sent as its toString() text, not as a parcelable object.
        intent.putExtra(DOOR, door.toString())
        startActivity(intent)
    }
}
