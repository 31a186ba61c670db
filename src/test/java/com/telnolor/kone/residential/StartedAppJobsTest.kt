package com.telnolor.kone.residential

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import app.ble.standin.DoorReader
import org.junit.Assert.assertTrue
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.jalveria.ito.core.data.ResidentialDataStore
import com.telnolor.kone.residential.AppLauncher.pick
import com.telnolor.kone.residential.AppLauncher.row
import com.telnolor.kone.residential.AppLauncher.waitFor
import com.telnolor.kone.residential.access.AccessController
import com.telnolor.kone.residential.access.impl.TwoNBleModuleAdapter
import com.telnolor.kone.residential.push.ResidentialPushIntentService
import com.telnolor.kone.residential.ui.home.DoorAdapter
import com.telnolor.kone.residential.ui.home.DoorUiModel
import com.telnolor.kone.residential.ui.home.HomeElementListFragment
import com.telnolor.kone.residential.ui.home.HomeElevatorControlFragment
import com.telnolor.kone.residential.ui.main.MainActivity
import com.telnolor.kone.residential.ui.widget.ActivityWidgetConfiguration
import com.telnolor.kone.residential.ui.widget.WidgetActionsService
import com.telnolor.kone.residential.ui.widget.WidgetHomeScreenProvider
import cz.ixnenia.android.ble_reliable.facade.BleFacade
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Base64
import java.util.concurrent.TimeUnit

/** Jobs of the started, signed-in app: doors through the access service (and its access log), the home-screen widget set up on its screen, push messages (FCM service). */
@RunWith(RobolectricTestRunner::class)
class StartedAppJobsTest : StartedAppTest() {

    companion object {
        private const val MAC = "00:11:22:33:44:55"
    }

    init { backend.callLimitDelayMinutes = 0 } // the widget calls twice in a row

    private val app = RuntimeEnvironment.getApplication()
    private val requests = mutableListOf<RecordedRequest>()

    private val koin get() = object : KoinComponent {}.getKoin()

    /** Whether the app has sent the backend a request whose path holds [path] (and whose body holds [body]). */
    private fun requested(path: String, body: String = ""): Boolean {
        generateSequence { backend.server.takeRequest(0, TimeUnit.MILLISECONDS) }.forEach { requests += it }
        return requests.any { path in it.path!! && body in it.body.clone().readUtf8() }
    }

    /** Patches the account's app settings on the backend, as the settings screen does. */
    private fun appSettings(json: String) {
        val token = backend.issueTokens(user)["accessToken"].asString
        OkHttpClient().newCall(Request.Builder().url(backend.server.url("/api/v2.2/app/settings")).header("Authorization", "Bearer $token")
            .patch(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /** The shown fragment of type [type] anywhere in the activity's fragments. */
    private fun <F : Fragment> shown(activity: MainActivity, type: Class<F>): F {
        fun find(fragments: List<Fragment>): F? = fragments.firstNotNullOfOrNull { f ->
            f.takeIf { type.isInstance(it) && it.isResumed && it.view != null }?.let(type::cast) ?: find(f.childFragmentManager.fragments) }
        waitFor({ "no ${type.simpleName}" }) { find(activity.supportFragmentManager.fragments) != null }
        return find(activity.supportFragmentManager.fragments)!!
    }

    /** Runs the service [name] the app asked to start, as the OS would. */
    private fun runStartedService(name: String, check: (Intent) -> Boolean = { true }): Intent {
        var started: Intent? = null
        waitFor({ "$name not started" }) {
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == name && check(it) }
                .also { started = it } != null
        }
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(name) as Class<Service>, started).create().startCommand(0, 1)
        return started!!
    }

    /** The phone is near [reader]: Bluetooth and location on, the reader advertising and taking GATT connections. */
    private fun nearReader(reader: DoorReader): () -> Unit {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(MAC)
        shadowOf(device).setName(reader.name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            shadow.addDiscoverableService(reader.service)
            shadow.setGattCallback(reader.link(gatt, shadow.gattCallback))
            Handler(Looper.getMainLooper()).post { gatt.connect() }
        }
        val advertisement = { ScanResult(device, ScanRecord.parseFromBytes(reader.advertisement()), -50, System.nanoTime()) }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(advertisement())
        // the scanner passes a reader's advertisement once a second
        var last = 0L
        return {
            if (System.currentTimeMillis() - last > 1100) {
                last = System.currentTimeMillis()
                shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, advertisement()) }
            }
        }
    }

    private fun accessLogs(): Int = SQLiteDatabase.openDatabase(app.getDatabasePath("cz.ixnenia.android.ble.database").path, null, SQLiteDatabase.OPEN_READONLY)
        .use { db -> db.rawQuery("SELECT COUNT(*) FROM access_log WHERE mac = ?", arrayOf(MAC)).use { it.moveToFirst(); it.getInt(0) } }

    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * Places the widget on the home screen and sets it up on its configuration screen, which the launcher opens for it
     * (APPWIDGET_CONFIGURE): the home and its lifts, with its door or with none; returns the widget's id once it shows them.
     */
    private fun widget(withDoor: Boolean): Int {
        val id = widgets.createWidget(WidgetHomeScreenProvider::class.java, R.layout.widget_error)
        val screen = Robolectric.buildActivity(ActivityWidgetConfiguration::class.java, Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        val doors = screen.findViewById<Spinner>(R.id.firstSpinner)!! // the home's door, then <none>
        waitFor({ "doors ${doors.adapter?.count}" }) { doors.adapter?.count == 2 && screen.findViewById<Spinner>(R.id.secondSpinner)!!.adapter?.count == 2 }
        if (!withDoor) doors.setSelection(1)
        AppLauncher.click(screen.window.decorView, screen.getString(android.R.string.ok))
        waitFor({ "not saved" }) { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val shown = { view: Int -> widgets.getViewFor(id)?.findViewById<View>(view) }
        waitFor({ "widget shows ${(shown(R.id.tvErrorMessage) as TextView?)?.text}" }) {
            (shown(R.id.tvLiftGroupName) as TextView?)?.text == "Lifts A" && (shown(R.id.rlOpenDoor)?.visibility == View.VISIBLE) == withDoor &&
                (!withDoor || (shown(R.id.tvAccessReaderDescription) as TextView).text == "Main entrance") }
        return id
    }

    /**
     * Taps [button] of the widget [id] and runs the action service its tap started. The app updates its widgets as its data
     * changes, on threads of their own, each update with new intents (the door's cancels the one before): a tap that starts
     * nothing (the widget shows a cancelled intent) is tried again once the widget has been updated anew.
     */
    private fun tap(id: Int, button: Int) {
        var started: Intent? = null
        var updated = System.currentTimeMillis()
        waitFor({ "the tap started no action" }) {
            runCatching { widgets.getViewFor(id)!!.findViewById<View>(button)!!.performClick() }
            started = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == WidgetActionsService::class.java.name }
            if (started == null && System.currentTimeMillis() - updated > 1000) {
                updated = System.currentTimeMillis()
                WidgetHomeScreenProvider.updateAppWidgets(app)
            }
            started != null
        }
        Robolectric.buildService(WidgetActionsService::class.java, started).create().startCommand(0, 1)
    }

    /**
     * The door of the home at [reader] (the app knows a reader by its name, which names the door's 2N location and its serial
     * number: door ids are "location-serial"): the backend hands the phone the reader's key and the user's auth id (which the
     * app reverses) with the door. The phone is near the reader (see [nearReader]).
     */
    private fun doorAt(reader: DoorReader): () -> Unit {
        val userAuthId = ByteArray(16) { it.toByte() }
        reader.authIds += userAuthId
        permission().getAsJsonObject("access").getAsJsonArray("doors")[0].asJsonObject.apply {
            addProperty("twoNLocationId", reader.location)
            addProperty("disabledByUser", false) // the user has not turned the door's smartphone key off
            addProperty("publicKey", Base64.getEncoder().encodeToString(reader.pubKey))
            addProperty("publicKeyId", reader.keyId.joinToString("") { "%02x".format(it) })
            addProperty("authId", userAuthId.reversedArray().joinToString("") { "%02x".format(it) })
        }
        return nearReader(reader)
    }

    /** The signed-in app starts its access service (MainViewModel.handleConfigurationOfFeatures): it runs as the OS would; [advertise] until the door is in range. */
    private fun accessService(advertise: () -> Unit): TwoNBleModuleAdapter {
        runStartedService("com.telnolor.kone.residential.access.service.AccessControlManagerService")
        val ble = koin.get<AccessController>() as TwoNBleModuleAdapter
        waitFor({ "in range: ${ble.doorsInRange.keys}" }) { advertise(); "00A1" in ble.doorsInRange }
        return ble
    }

    @Test
    fun aDoorOpensFromTheHomeListAndTheWidgetAndCallsTheLift() {
        val reader = DoorReader("00A1", "00A1", "2.1", 7, byteArrayOf(1, 2, 3, 4))
            .also { it.pairing = true } // the phone learns a reader it has not met while the reader is in pairing
        val advertise = doorAt(reader)
        val activity = AppLauncher.startSignedIn(backend, user, "Secret-123")
        val ble = accessService(advertise)

        // A tap on the door of the home list opens it; the door's settings ask for the lift, which the access service calls.
        val list = shown(activity, HomeElementListFragment::class.java)
        // With Bluetooth off the door is not tried and the banner says why.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        list.binding.doorsRecyclerView.row<DoorAdapter.ViewHolder>(0).binding.root.performClick()
        waitFor({ "banner ${koin.get<BannerStore>().store.value}" }) {
            koin.get<BannerStore>().store.value == UiEvent.ShowTechnicalError(R.string.home_errorAccessBluetoothIsOffline) }
        assertTrue(reader.openings.isEmpty())
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        list.binding.doorsRecyclerView.row<DoorAdapter.ViewHolder>(0).binding.root.performClick()
        waitFor({ "door ${list.viewModel!!.doorAdapter.getDoorUiModel("00A1")?.state}, openings ${reader.openings}" }) {
            list.viewModel!!.doorAdapter.getDoorUiModel("00A1")?.state == DoorUiModel.AccessState.GRANTED }
        assertEquals(listOf(MAC), reader.openings)
        // (the service waits a second for the network before it calls)
        waitFor({ "no lift call" }) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); requested("devices/d1/liftCall") }

        // The widget's door button opens it too.
        val widget = widget(withDoor = true)
        waitFor({ "in range: ${ble.doorsInRange.keys}" }) { advertise(); "00A1" in ble.doorsInRange }
        tap(widget, R.id.btOpenDoor)
        waitFor({ "openings ${reader.openings}" }) { reader.openings.size == 2 }
    }

    @Test
    fun anOpeningAtAKnownReaderIsRecordedInTheAccessLog() {
        val reader = DoorReader("00A1", "00A1", "2.1", 7, byteArrayOf(1, 2, 3, 4))
        val advertise = doorAt(reader)
        val activity = AppLauncher.startSignedIn(backend, user, "Secret-123")
        // the phone met the reader before: it stored it with its location
        koin.get<BleFacade>().getDeviceRepository().insertDevice(DeviceRecord().apply {
            address = MAC; name = reader.name; version = reader.version; counter = reader.counter; location = reader.location; activated = true; show = true
        }).subscribeOn(Schedulers.io()).blockingAwait()
        accessService(advertise)
        shown(activity, HomeElementListFragment::class.java).binding.doorsRecyclerView.row<DoorAdapter.ViewHolder>(0).binding.root.performClick()
        waitFor({ "openings ${reader.openings}, access log ${accessLogs()}" }) { reader.openings.size == 1 && accessLogs() == 1 }
    }

    @Test
    fun theWidgetCallsTheLiftByItsFavouritesAndAMissingOneIsAddedInTheApp() {
        val group = permission().getAsJsonArray("liftGroups")[0].asJsonObject
        group.getAsJsonArray("favouriteCalls").apply {
            add(JsonObject().apply { addProperty("position", 0); addProperty("source", "0"); addProperty("destination", "3"); addProperty("direction", "up") })
            add(JsonObject().apply { addProperty("position", 1); addProperty("source", "3"); addProperty("destination", "0"); addProperty("direction", "down") })
        }
        val activity = AppLauncher.startSignedIn(backend, user, "Secret-123")
        val widget = widget(withDoor = false)

        tap(widget, R.id.btLiftUp)
        waitFor({ "no call up" }) { requested("liftGroups/lg1/favouriteCalls/0/call") }
        waitFor({ "toast ${ShadowToast.getTextOfLatestToast()}" }) {
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.lift_status_panel_presenter_elevator_called) }
        tap(widget, R.id.btLiftDown)
        waitFor({ "no call down" }) { requested("liftGroups/lg1/favouriteCalls/1/call") }

        // No favourite at the third button: the app opens to add one.
        tap(widget, R.id.btFavoriteLevelCall)
        var opened: Intent? = null
        waitFor({ "app not opened" }) { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals("WIDGET_LIFT_ADD_FAVOURITE_REQUEST", opened!!.action)
        assertEquals(2, opened!!.getIntExtra(WidgetActionsService.FAVOURITE_POSITION, -1))
        // The running app gets the request: the home screen edits that lift group's third favourite, which reaches the backend.
        AppLauncher.controller.newIntent(opened)
        val control = shown(activity, HomeElevatorControlFragment::class.java)
        waitFor({ "editing ${control.viewModel?.curFavouriteCallIndex?.value}" }) { control.binding.homeElevatorControlFavourite3Button.isSelected }
        control.binding.hourPicker.pick("1")
        control.binding.minutePicker.pick("4")
        control.binding.homeElevatorControlConfirmButton.performClick()
        val favourites = { permission().getAsJsonArray("liftGroups")[0].asJsonObject.getAsJsonArray("favouriteCalls") }
        waitFor({ "favourites ${favourites()}" }) { favourites().any { it.asJsonObject["position"].asInt == 2 && it.asJsonObject["destination"].asString == "4" } }
    }

    @Test
    fun pushMessagesRegisterSipSyncTheDataAndNotify() {
        appSettings("""{"liftCallNotificationDisabledByUser":false,"bulletinNotificationsDisabledByUser":false}""")
        AppLauncher.startSignedIn(backend, user, "Secret-123")
        val service = Robolectric.buildService(ResidentialPushIntentService::class.java).create().get()
        fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage.Builder("kone@fcm").setData(mapOf(*data)).build())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun notified(title: String) = notifications.allNotifications.firstOrNull { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE) == title }

        // An incoming call: the SIP service registers the account the push names.
        push("message_code" to "0", "username" to "sip-u1")
        runStartedService("com.jalveria.ito.videocall.SipService") {
            it.action == "PortSip.REGISTER" && it.getStringExtra("PortSip.EXTRA_SIP_NUMBER") == "sip-u1" }

        // SYNC: the app fetches its data anew.
        permission().getAsJsonArray("bulletins").add(JsonObject().apply {
            addProperty("id", "b2"); addProperty("title", "Lift service"); addProperty("body", "Friday 9-12"); addProperty("read", false) })
        permission().remove("visit") // the home's door phone is taken away: its SIP account goes with it
        push("alert" to "SYNC")
        val store = koin.get<ResidentialDataStore>()
        waitFor({ "bulletins not synced" }) { runBlocking(Dispatchers.IO) { store.observeBulletins()!!.first() }.any { it.id == "b2" } }
        assertEquals(emptyList<Any>(), runBlocking(Dispatchers.IO) { store.loadSipAccounts() }.map { it.name })

        // MESSAGE: a new bulletin is shown as a notification.
        push("alert" to "MESSAGE", "payload" to """{"id":"42","title":"Sauna","body":"Open again","siteName":"Harbour House",
            "validity":{"timeZone":"Europe/Helsinki","from":${System.currentTimeMillis()}}}""")
        waitFor({ "no bulletin notification" }) { notified("Sauna") != null }
        assertEquals("Open again", notified("Sauna")!!.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        // LIFT_CALL: the called lift is shown as a notification.
        push("alert" to "LIFT_CALL", "payload" to """{"liftName":"Lifts A","source":"0","destination":"3"}""")
        waitFor({ "no lift notification" }) { notified(app.getString(R.string.liftCallNotification_title)) != null }
        assertEquals("Lifts A: from 0 to 3", notified(app.getString(R.string.liftCallNotification_title))!!
            .extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

    @Test
    fun aNewPushTokenIsRegisteredOnTheBackend() {
        AppLauncher.startSignedIn(backend, user, "Secret-123")
        Robolectric.buildService(ResidentialPushIntentService::class.java).create().get().onNewToken("fcm-token-2")
        waitFor({ "token not sent" }) { requested("PushNotificationToken", "fcm-token-2") }
    }
}
