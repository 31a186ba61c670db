package com.telnolor.kone.residential.ui.settings

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.google.gson.JsonObject
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.interactors.impls.CallLogInteractorImpl
import com.jalveria.ito.core.interactors.output.OutputChannel
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.NewRetrofitServiceFactory
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.network.interceptor.AuthHeaderInterceptor
import com.jalveria.ito.core.network.interceptor.TokenAuthenticator
import com.jalveria.ito.core.network.model.user.UserWalkingSpeed
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.DataStorageImpl
import com.jalveria.ito.core.tochange.DeviceIdProvider
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.videocall.dnd.DoNotDisturbChecker
import com.jalveria.ito.videocall.sip.PortSipSdkInteractorImpl
import com.jalveria.ito.videocall.sip.SipEventTracker
import com.jalveria.ito.videocall.sip.SipManager
import com.jalveria.ito.videocall.sip.SipMediator
import com.portsip.PortSipSdk
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAlexaDevicesViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsFavouriteElevatorsViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaElevatorSelectionViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsPhoneNumberViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsWalkingSpeedViewModel
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings jobs through their view models and SettingsInteractorImpl, on the Room store, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobsTest {

    private val user = "resident@example.com"
    private val backend = BackendStandIn().seed(user, "Secret-123")
    private val app = RuntimeEnvironment.getApplication()
    private val sessions = SessionStorage(app)
    private lateinit var factory: NewRetrofitServiceFactory
    private lateinit var db: AppDatabase
    private lateinit var store: DataStorageImpl
    private lateinit var repository: SettingsInteractorImpl
    private val sipPushCalls = mutableListOf<String>()
    private val navigation = ListenerHolder()
    private val navigationEvents = mutableListOf<NavigationEvent>()

    // App-level pieces whose modules are not in this layer: the notification UI and the SIP push registration.
    private val notifications = object : NotificationController {
        override fun buildNotification() = Notification()
        override fun setChannel(channelId: String) = Unit
        override fun startForeground() = Unit
        override fun stopForeground() = Unit
        override fun showProgress(title: String, text: String, progress: Int?) = Unit
        override fun setProgress(progress: Int) = Unit
        override fun dismiss() = Unit
        override fun addAction(action: String, title: String, intent: PendingIntent?, icon: Int) = Unit
        override fun hideNotification() = Unit
        override fun updateNotification(title: String?, text: String?, title2: String?) = Unit
        override fun cancelNotification() = Unit
        override fun displayCallNotification(otherUserName: String?, enableDisconnect: Boolean) = Unit
    }
    private val sipPush = object : SipPushProviderInteractor {
        override suspend fun registerSipPush() { sipPushCalls += "register" }
        override suspend fun unregisterSipPush() { sipPushCalls += "unregister" }
        override suspend fun updatePushToken(token: String) = Unit
        override fun getSipAccountRegistrations() = emptyList<com.telnolor.kone.residential.data.entities.SipAccountRegistration>()
    }

    private fun save(tokens: JsonObject?) = tokens?.let {
        sessions.saveSession(Session(user, it["accessToken"].asString, it["expiresAt"].asLong,
            it["identityToken"].asString, user, it["refreshToken"].asString))
    }

    @Before
    fun setUp() {
        backend.start()
        val auth = object : AuthManager {
            override suspend fun login(email: String, password: String) { save(backend.signIn(email, password)) }
            override suspend fun refreshToken() { refreshAndLogoutIfExpiredBlocking() }
            override suspend fun logoutFromAuthProvider() = sessions.clearSession()
            override fun refreshAndLogoutIfExpiredInBackground() {}
            override fun isAuthenticated() = sessions.hasSession()
            override fun refreshAndLogoutIfExpiredBlocking() = save(backend.refresh(sessions.loadSession().refreshToken ?: "")) != null
            override fun getToken() = sessions.loadSession().let { "Bearer ${it.accessToken} ${it.identityToken}" }
        }
        startKoin { modules(module { single<AuthManager> { auth } }) }
        save(backend.signIn(user, "Secret-123"))
        val client = OkHttpClient.Builder().authenticator(TokenAuthenticator(sessions))
            .addInterceptor(AuthHeaderInterceptor(DeviceIdProvider(app).getDeviceId())).build()
        factory = NewRetrofitServiceFactory(client, OkHttpClient())
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        store = DataStorageImpl(factory.getUserService(), CoroutineContextProvider(), db.getDataDao(), db.getUserDao(),
            db.getLiftGroupDao(), db.getAlexaDao(), db.getBulletinDao(), db.getCallLogDao())
        runBlocking(Dispatchers.IO) { store.storeDataResponse(factory.getUserService().loadData()) }
        val output = object : OutputChannel {
            override fun writeBytes(name: String, data: ByteArray, offset: Int, length: Int) = Unit
            override fun writeText(text: String) = Unit
        }
        val sipManager = SipManager(app, PortSipSdkInteractorImpl(app, app.cacheDir.path, PortSipSdk()),
            SipEventTracker(EventTracker(app)),
            SipMediator(app, store, notifications, CallLogInteractorImpl(store), output, DoNotDisturbChecker(app)), notifications)
        repository = SettingsInteractorImpl(store, factory.getSettingsService(), sipPush, sipManager)
        navigation.listeners.observeForever { navigationEvents += it }
    }

    @After
    fun tearDown() {
        db.close()
        stopKoin()
        backend.shutdown()
    }

    /** Runs the main looper until [done] holds (the view models work on Main and IO). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun <T> LiveData<T>.events(): MutableList<T> = mutableListOf<T>().also { list -> observeForever { list += it } }

    private fun remote() = runBlocking(Dispatchers.IO) { factory.getUserService().loadData() }

    private fun permission() = backend.locations[0].asJsonObject.getAsJsonArray("permissions")[0].asJsonObject

    @Test
    fun phoneNumberIsHandedBackOnlyWhenValid() {
        val viewModel = SettingsPhoneNumberViewModel(store)
        val events = viewModel.viewEvent.events()
        viewModel.loadAccountSettings()
        awaitUntil { viewModel.accountSettings != null }

        viewModel.saveCountryCode("+358")
        viewModel.number.value = "" // a country code without a number
        viewModel.closeScreen()
        awaitUntil { events.isNotEmpty() }
        assertTrue(events.last() is UiEvent.ShowBannerEntry)

        viewModel.number.value = "40 1234567"
        viewModel.closeScreen()
        awaitUntil { events.last() is UiEvent.CloseScreen }
        runBlocking(Dispatchers.IO) { repository.updateAccountSettings(viewModel.accountSettings!!) }
        assertEquals("40 1234567", remote().accountSettings?.phone?.number)
    }

    private fun locationViewModel() = SettingsLocationViewModel("p1", repository, FeatureInteractor(store), object : BackgroundWorkInteractor {
        override suspend fun startWork() = Unit
        override suspend fun stopWork() = Unit
    })

    @Test
    fun homeFloorIsSavedAndAnUnknownFloorIsRolledBack() {
        val viewModel = locationViewModel()
        val events = viewModel.viewEvent.events()
        viewModel.locationWithPermission.observeForever { }
        awaitUntil { viewModel.homeFloor.value == "3" }

        viewModel.updateHomeFloor("5")
        awaitUntil { permission().getAsJsonObject("facility")["homeFloor"].asString == "5" }

        viewModel.updateHomeFloor("9") // not a floor of the building: the backend refuses it
        awaitUntil { events.any { it is UiEvent.ShowBannerEntry } && viewModel.homeFloor.value == "5" }
        assertEquals("5", runBlocking(Dispatchers.IO) { store.loadFacilityPermission("p1") }?.permission?.facility?.homeFloor)
    }

}
