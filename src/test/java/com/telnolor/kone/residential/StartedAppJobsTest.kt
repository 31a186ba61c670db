package com.telnolor.kone.residential

import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.View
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
import com.telnolor.kone.residential.AppLauncher.row
import com.telnolor.kone.residential.AppLauncher.waitFor
import com.telnolor.kone.residential.access.AccessController
import com.telnolor.kone.residential.access.impl.TwoNBleModuleAdapter
import com.telnolor.kone.residential.push.ResidentialPushIntentService
import com.telnolor.kone.residential.ui.home.DoorAdapter
import com.telnolor.kone.residential.ui.home.DoorUiModel
import com.telnolor.kone.residential.ui.home.HomeElementListFragment
import com.telnolor.kone.residential.ui.main.MainActivity
import com.telnolor.kone.residential.ui.widget.WidgetActionsService
import com.telnolor.kone.residential.ui.widget.WidgetHomeScreenProvider
import com.telnolor.kone.residential.ui.widget.WidgetInteractor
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

/** Jobs of the started, signed-in app: doors through the access service, the home-screen widget, push messages (FCM service). */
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

    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /** Places the widget on the home screen, configured (as its configuration screen stores it) for [door] and the lifts; returns its id. */
    private fun widget(door: String?): Int {
        runBlocking(Dispatchers.IO) { koin.get<WidgetInteractor>().storeWidgetConfiguration("p1", "lg1", door) }
        val id = widgets.createWidget(WidgetHomeScreenProvider::class.java, R.layout.widget_error)
        waitFor({ "widget shows ${widgets.getViewFor(id)?.findViewById<TextView>(R.id.tvErrorMessage)?.text}" }) {
            widgets.getViewFor(id)?.findViewById<View>(R.id.btLiftUp) != null }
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

    @Test
    fun aDoorOpensFromTheHomeListAndTheWidgetAndCallsTheLift() {
        val userAuthId = ByteArray(16) { it.toByte() }
        // The app knows a reader by its name, which names the door's 2N location and its serial number (door ids are "location-serial").
        val reader = DoorReader("00A1", "00A1", "2.1", 7, byteArrayOf(1, 2, 3, 4))
            .also { it.authIds += userAuthId; it.pairing = true } // the phone learns a reader it has not met while the reader is in pairing
        // The backend hands the phone the reader's key and the user's auth id (which the app reverses) with the door.
        permission().getAsJsonObject("access").getAsJsonArray("doors")[0].asJsonObject.apply {
            addProperty("twoNLocationId", reader.location)
            addProperty("disabledByUser", false) // the user has not turned the door's smartphone key off
            addProperty("publicKey", Base64.getEncoder().encodeToString(reader.pubKey))
            addProperty("publicKeyId", reader.keyId.joinToString("") { "%02x".format(it) })
            addProperty("authId", userAuthId.reversedArray().joinToString("") { "%02x".format(it) })
        }
        val advertise = nearReader(reader)
        val activity = AppLauncher.startSignedIn(backend, user, "Secret-123")
        // the signed-in app starts its access service (MainViewModel.handleConfigurationOfFeatures): it runs as the OS would
        runStartedService("com.telnolor.kone.residential.access.service.AccessControlManagerService")
        val ble = koin.get<AccessController>() as TwoNBleModuleAdapter
        waitFor({ "in range: ${ble.doorsInRange.keys}" }) { advertise(); "00A1" in ble.doorsInRange }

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
        val widget = widget("d1")
        waitFor({ "in range: ${ble.doorsInRange.keys}" }) { advertise(); "00A1" in ble.doorsInRange }
        tap(widget, R.id.btOpenDoor)
        waitFor({ "openings ${reader.openings}" }) { reader.openings.size == 2 }
    }

    @Test
    fun theWidgetCallsTheLiftByItsFavouritesAndAsksForAMissingOne() {
        val group = permission().getAsJsonArray("liftGroups")[0].asJsonObject
        group.getAsJsonArray("favouriteCalls").apply {
            add(JsonObject().apply { addProperty("position", 0); addProperty("source", "0"); addProperty("destination", "3"); addProperty("direction", "up") })
            add(JsonObject().apply { addProperty("position", 1); addProperty("source", "3"); addProperty("destination", "0"); addProperty("direction", "down") })
        }
        AppLauncher.startSignedIn(backend, user, "Secret-123")
        val widget = widget(null)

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
        push("alert" to "SYNC")
        val store = koin.get<ResidentialDataStore>()
        waitFor({ "bulletins not synced" }) { runBlocking(Dispatchers.IO) { store.observeBulletins()!!.first() }.any { it.id == "b2" } }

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
