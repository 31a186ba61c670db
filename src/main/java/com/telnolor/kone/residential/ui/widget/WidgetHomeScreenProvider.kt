/*
 * Drives a home screen widget that offers lift call buttons and a door open button, or else an
 * error card asking the user to log in, reconfigure or learn that no services exist. Any broadcast
 * with extras reaches onReceive, which passes the ids in EXTRA_APPWIDGET_IDS to onUpdate. onUpdate
 * then runs prepareAndSetView for each id in a GlobalScope coroutine and pushes the result to the
 * manager. prepareAndSetView picks a layout from the app state and the interactor's feature checks
 * and writes it into the shared views field, which the later steps keep changing. Buttons fire
 * PendingIntents at WidgetActionsService, tagged with the action constants and the lift group or
 * door ids.
 */
package com.telnolor.kone.residential.ui.widget

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.main.MainActivity
import com.jalveria.ito.core.data.entities.data.Door
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.tochange.AppStateInteractor
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import timber.log.Timber

class WidgetHomeScreenProvider : AppWidgetProvider(), KoinComponent {

    /**
     * Each dependency is computed once, on first access, with no locking
     * (LazyThreadSafetyMode.NONE).
     */
    private val widgetInteractor: WidgetInteractor by lazy(
        NONE,
        WidgetHomeScreenProviderSpecialInlinedInjectClosure(this, null, null)
    )
    private val appStateInteractor: AppStateInteractor by lazy(
        NONE,
        WidgetHomeScreenProviderSpecialInlinedInjectClosure2(this, null, null)
    )
    private val eventTracker: EventTracker by lazy(
        NONE,
        WidgetHomeScreenProviderSpecialInlinedInjectClosure3(this, null, null)
    )

    /**
     * Holds the ids from the latest onUpdate call; a null argument is stored as an empty array.
     */
    private var appWidgetIds: IntArray? = null
    /**
     * Assigned in onUpdate, so initAndSetFloors can only run on an instance whose onUpdate has
     * already run.
     */
    private lateinit var appWidgetManager: AppWidgetManager
    /**
     * Shared by every view builder; each init method either replaces it or edits the layout set
     * just before.
     */
    private lateinit var views: RemoteViews

    /**
     * Filled by initLoggedInView; the tracking helpers read whatever these hold at the time, which
     * is null on an instance where initLoggedInView has not run.
     */
    internal var door: Door? = null
    internal var liftGroup: LiftGroup? = null

    companion object {
        /**
         * Extra keys and action names shared with the intents built below for
         * WidgetActionsService.
         */
        const val WIDGET_DOOR_ID = "WIDGET_DOOR_ID"
        const val WIDGET_DOOR_PIN_CODE = "WIDGET_DOOR_PIN_CODE"
        const val WIDGET_LIFT_GROUP_ID = "WIDGET_LIFT_GROUP_ID"
        const val WIDGET_LIFT_GROUP_PERMISSION_ID = "WIDGET_LIFT_GROUP_PERMISSION_ID"
        const val WIDGET_OPEN_DOOR = "WIDGET_OPEN_DOOR"
        const val WIDGET_LIFT_ON_DEMAND_REQUEST = "WIDGET_LIFT_ON_DEMAND_REQUEST"
        const val WIDGET_LIFT_CALL_UP_REQUEST = "WIDGET_LIFT_CALL_UP_REQUEST"
        const val WIDGET_LIFT_CALL_DOWN_REQUEST = "WIDGET_LIFT_CALL_DOWN_REQUEST"
        const val WIDGET_LIFT_ADD_FAVOURITE_REQUEST = "WIDGET_LIFT_ADD_FAVOURITE_REQUEST"
        const val WIDGET_LIFT_CALL_FAVOURITE_REQUEST = "WIDGET_LIFT_CALL_FAVOURITE_REQUEST"

        /**
         * Looks up every placed instance of this provider and broadcasts ACTION_APPWIDGET_UPDATE
         * with their ids, which onReceive reads back from the extras to redraw them all.
         */
        fun updateAppWidgets(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetHomeScreenProvider::class.java))

            Intent(context, WidgetHomeScreenProvider::class.java)
                .also { intent: Intent ->
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    context.applicationContext.sendBroadcast(intent)
                }
        }

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        this.appWidgetManager = appWidgetManager
        // The loop below uses the parameter, not this field, so a null argument stores an empty
        // array and draws nothing.
        this.appWidgetIds = appWidgetIds ?: intArrayOf()
        GlobalScope.launch {
            // One try block wraps the whole loop, so an exception for one widget skips the
            // remaining ids in that pass and is only logged.
            try {
                appWidgetIds?.forEach { appWidgetId ->
                    prepareAndSetView(context, appWidgetId)
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // The cleanup runs in the background, while the deletion event below is tracked at once
        // without waiting for it.
        GlobalScope.launch { widgetInteractor.cleanWidgetConfiguration() }
        trackWidgetDeletedEvent()
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        trackWidgetCreatedEvent()
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Gives views a default logged-in layout before any later step reads it.
        views = RemoteViews(context.packageName, R.layout.widget_logged_in)
        // Any intent carrying extras triggers a redraw, not only update broadcasts; if
        // EXTRA_APPWIDGET_IDS is absent the ids are null and onUpdate draws nothing.
        intent.extras?.let { extras ->
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetIds(extras)
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }

    internal suspend fun prepareAndSetView(context: Context, appWidgetId: Int) {
        val isAppActive =
            appStateInteractor.getAppState().value == AppStateInteractor.AppState.Active
        val hasLift = widgetInteractor.isElevatorFeatureAvailable()
        // Short-circuits, so the access control check is made only when the lift feature is
        // unavailable.
        val hasAccessControlOrLift = hasLift || widgetInteractor.hasAccessControlAndInteractiveDoors()
        // Example: app active, no lift, access control with interactive doors gives the logged-in
        // view; active with neither gives no-services; any state other than Active gives logged
        // out.
        when {
            isAppActive && hasAccessControlOrLift -> initLoggedInView(context, appWidgetId)
            isAppActive && !hasAccessControlOrLift -> initNoServicesView(context)
            else -> initLoggedOutView(context)
        }
    }

    private fun appWidgetIds(bundle: Bundle) =
        bundle.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)

    internal suspend fun initLoggedInView(context: Context, appWidgetId: Int) {
        liftGroup = widgetInteractor.loadWidgetLiftGroup()
        door = widgetInteractor.loadWidgetDoor()

        // With neither a lift group nor a door saved, the widget shows an error card that opens
        // the configuration screen for this widget id.
        if (needToReconfigureWidget()) {
            eventTracker.track(EventTracker.AnalyticsEvent.WidgetNeedsReconfiguration())
            views = RemoteViews(context.packageName, R.layout.widget_error).apply {
                setTextViewText(
                    R.id.tvErrorMessage,
                    context.getString(R.string.widget_reconfigure_text)
                )
                setOnClickPendingIntent(
                    R.id.rlErrorContainer,
                    PendingIntent.getActivity(
                        context,
                        appWidgetId,
                        Intent(context, ActivityWidgetConfiguration::class.java)
                            .setFlags(FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId),
                        0
                    )
                )
            }
        } else {
            views = RemoteViews(context.packageName, R.layout.widget_logged_in).apply {
                setOnClickPendingIntent(R.id.ivWidgetKONELogo, createOpenHomeScreenPendingIntent(context))

                // Positions 0, 1 and 2 match the favourite call positions read in
                // initFloorDescriptions.
                setOnClickPendingIntent(R.id.btLiftUp, createIntentFor(context, 0, appWidgetId))
                setOnClickPendingIntent(R.id.btLiftDown, createIntentFor(context, 1, appWidgetId))
                setOnClickPendingIntent(R.id.btFavoriteLevelCall, createIntentFor(context, 2, appWidgetId))

                // Shares the request code with the lift buttons but has a different action, so the
                // system keeps it as a separate PendingIntent; FLAG_CANCEL_CURRENT replaces any
                // earlier one so the current door serial is sent.
                setOnClickPendingIntent(R.id.btOpenDoor, PendingIntent.getService(context, appWidgetId,
                    Intent(context, WidgetActionsService::class.java)
                        .setAction(WIDGET_OPEN_DOOR)
                        .putExtra(WIDGET_DOOR_ID, door?.serialNo), FLAG_CANCEL_CURRENT))
            }

            // Lift Call
            if (determineShouldShowLiftCall()) {
                initFloorDescriptions()
            } else {
                setLiftCallInvisible()
            }

            // Door Access
            if (determineShouldShowDoorAccess()) {
                // Runs before the door row is shown, so the title can fall back to a hint when no
                // lift rows exist.
                adjustWidgetTitleIfOnlyAccessShown(context)
                views.setViewVisibility(R.id.rlOpenDoor, VISIBLE)
                views.setTextViewText(R.id.tvAccessReaderDescription, door?.description ?: "")
            } else {
                views.setViewVisibility(R.id.rlOpenDoor, GONE)
            }
        }
    }

    private fun determineShouldShowLiftCall() = liftGroup != null

    private fun setLiftCallInvisible() {
        views.setViewVisibility(R.id.rlLiftUp, GONE)
        views.setViewVisibility(R.id.rlLiftDown, GONE)
        views.setViewVisibility(R.id.rlLiftFavorite, GONE)
    }

    /**
     * Calls the interactor again rather than reusing the value from prepareAndSetView.
     */
    private fun determineShouldShowDoorAccess() = widgetInteractor.hasAccessControlAndInteractiveDoors() && door != null

    private fun initAndSetFloors(appWidgetId: Int) {
        initFloorDescriptions()
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Takes the first favourite call at each position 0, 1 and 2. A missing slot leaves its row
     * visible with an INVISIBLE arrow, which keeps the layout space, blank texts and the
     * add-favourite background.
     */
    private fun initFloorDescriptions() {
        val favouriteCalls = liftGroup?.favouriteCalls
        val upFloor = favouriteCalls?.firstOrNull { it.position == 0 }
        val downFloor = favouriteCalls?.firstOrNull { it.position == 1 }
        val floorFavouriteLevelCall = favouriteCalls?.firstOrNull { it.position == 2 }

        views.setViewVisibility(R.id.rlLiftUp, VISIBLE)
        views.setViewVisibility(R.id.rlLiftDown, VISIBLE)
        views.setViewVisibility(R.id.rlLiftFavorite, VISIBLE)
        views.setTextViewText(R.id.tvLiftGroupName, liftGroup?.name ?: "")

        views.setViewVisibility(R.id.ivKoneArrowUp, determineArrowVisibility(upFloor))
        views.setViewVisibility(R.id.ivKoneArrowDown, determineArrowVisibility(downFloor))
        views.setViewVisibility(R.id.ivKoneArrowFav, determineArrowVisibility(floorFavouriteLevelCall))

        views.setTextViewText(R.id.tvLiftCall0From, upFloor?.source ?: "")
        views.setTextViewText(R.id.tvLiftCall0To, upFloor?.destination ?: "")
        views.setTextViewText(R.id.tvLiftCall1From, downFloor?.source ?: "")
        views.setTextViewText(R.id.tvLiftCall1To, downFloor?.destination ?: "")
        views.setTextViewText(R.id.tvLiftCallFavFrom, floorFavouriteLevelCall?.source ?: "")
        views.setTextViewText(R.id.tvLiftCallFavTo, floorFavouriteLevelCall?.destination ?: "")

        views.setImageViewResource(R.id.btLiftUp, determineBackground(upFloor))
        views.setImageViewResource(R.id.btLiftDown, determineBackground(downFloor))
        views.setImageViewResource(R.id.btFavoriteLevelCall, determineBackground(floorFavouriteLevelCall))
    }

    private fun determineArrowVisibility(floorCall: LiftGroup.FavouriteCall?): Int {
        return if (floorCall != null) VISIBLE else INVISIBLE
    }

    /**
     * Without a lift group the title slot would be empty, so it shows the touch hint text instead.
     */
    private fun adjustWidgetTitleIfOnlyAccessShown(context: Context) {
        if (liftGroup == null) {
            views.setTextViewText(R.id.tvLiftGroupName, context.getString(R.string.list_item_device_tvTouchHint_text))
        }
    }

    /**
     * Request code 0 and no flags, so initLoggedOutView's identical intent resolves to this same
     * PendingIntent.
     */
    private fun createOpenHomeScreenPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context, 0,
            Intent(context, MainActivity::class.java).setFlags(FLAG_ACTIVITY_NEW_TASK),
            0
        )
    }

    private fun initLoggedOutView(context: Context) {
        val openAppPendingIntent = PendingIntent.getActivity(
            context, 0,
            Intent(context, MainActivity::class.java).setFlags(FLAG_ACTIVITY_NEW_TASK),
            0
        )
        views = RemoteViews(context.packageName, R.layout.widget_error).apply {
            setTextViewText(R.id.tvErrorMessage, context.getString(R.string.widget_login_prompt))
            setOnClickPendingIntent(R.id.rlErrorContainer, openAppPendingIntent)
        }
    }

    private fun initNoServicesView(context: Context) {
        val openAppPendingIntent = createOpenHomeScreenPendingIntent(context)
        views = RemoteViews(context.packageName, R.layout.widget_error).apply {
            setTextViewText(R.id.tvErrorMessage, context.getString(R.string.widget_noService_message))
            setOnClickPendingIntent(R.id.rlErrorContainer, openAppPendingIntent)
        }
    }

    /**
     * The direction match is case-sensitive on "up" and "UP" only. Example: "Up" or a null
     * direction falls to the down selector, and a missing call shows the add-favourite selector.
     */
    private fun determineBackground(call: LiftGroup.FavouriteCall?): Int = when {
        call == null -> R.drawable.widget_lift_call_add_favorite_selector
        call.direction == "up" -> R.drawable.widget_lift_call_up_selector
        call.direction == "UP" -> R.drawable.widget_lift_call_up_selector
        else -> R.drawable.widget_lift_call_down_selector
    }

    /**
     * A widget stays usable if either a lift group or a door is still loaded.
     */
    private fun needToReconfigureWidget(): Boolean {
        return liftGroup == null && door == null
    }

    /**
     * When liftGroup is null every id and name is sent as an empty string, while door is passed as
     * it stands, null included.
     */
    private fun trackWidgetCreatedEvent() {
        val liftGroupId = liftGroup?.id ?: ""
        val liftGroupName = liftGroup?.name ?: ""
        val siteName = liftGroup?.siteName ?: ""
        eventTracker.track(EventTracker.AnalyticsEvent.WidgetCreated(door, liftGroupId, liftGroupName, siteName))
    }

    private fun trackWidgetDeletedEvent() {
        val liftGroupId = liftGroup?.id ?: ""
        val liftGroupName = liftGroup?.name ?: ""
        val siteName = liftGroup?.siteName ?: ""
        eventTracker.track(EventTracker.AnalyticsEvent.WidgetDeleted(door, liftGroupId, liftGroupName, siteName))
    }

    /**
     * Any position other than 0 or 1 yields the favourite call; FLAG_UPDATE_CURRENT refreshes the
     * extras of an existing matching PendingIntent so the lift group ids stay current.
     */
    private fun createIntentFor(context: Context, position: Int, appWidgetId: Int) : PendingIntent{
        return when (position) {
            0 -> PendingIntent.getService(
                context, appWidgetId,
                Intent(context, WidgetActionsService::class.java).setAction(WIDGET_LIFT_CALL_UP_REQUEST)
                    .putLiftGroupInformation(),
                FLAG_UPDATE_CURRENT
            )
            1 -> PendingIntent.getService(
                context, appWidgetId,
                Intent(context, WidgetActionsService::class.java).setAction(WIDGET_LIFT_CALL_DOWN_REQUEST)
                    .putLiftGroupInformation(),
                FLAG_UPDATE_CURRENT
            )
            else -> PendingIntent.getService(
                context, appWidgetId,
                Intent(context, WidgetActionsService::class.java).setAction(WIDGET_LIFT_CALL_FAVOURITE_REQUEST)
                    .putLiftGroupInformation(),
                FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * With no lift group loaded both extras are put as null values.
     */
    private fun Intent.putLiftGroupInformation(): Intent {
        return this.putExtra(WIDGET_LIFT_GROUP_PERMISSION_ID, liftGroup?.permissionId)
            .putExtra(WIDGET_LIFT_GROUP_ID, liftGroup?.id)
    }
}
