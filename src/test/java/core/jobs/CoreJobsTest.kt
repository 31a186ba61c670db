package core.jobs

import android.app.Application
import android.app.Notification
import androidx.room.Room
import com.google.gson.JsonObject
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.elevator.LiftCallInteractorImpl
import com.jalveria.ito.core.elevator.LiftCallRepository.CallResult
import com.jalveria.ito.core.elevator.LiftStateTrackingService.LiftState
import com.jalveria.ito.core.elevator.LiftStateInteractorImpl
import com.jalveria.ito.core.elevator.LiftStateTrackingService
import com.jalveria.ito.core.elevator.LiftStateUpdater
import com.jalveria.ito.core.elevator.LiftWebSocketFactory
import com.jalveria.ito.core.elevator.OkHttpLiftWebSocketFactory
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.interactors.AccountActivationInteractor.ActivationStatus
import com.jalveria.ito.core.interactors.enums.AccountStatusModel
import com.jalveria.ito.core.interactors.impls.AccountActivationInteractorImpl
import com.jalveria.ito.core.interactors.impls.AccountStatusInteractorImpl
import com.jalveria.ito.core.network.NewRetrofitServiceFactory
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.network.interceptor.AuthHeaderInterceptor
import com.jalveria.ito.core.network.interceptor.TokenAuthenticator
import com.jalveria.ito.core.tochange.DataStorageImpl
import com.jalveria.ito.core.tochange.DeviceIdProvider
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.tochange.TimeUtil
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** The core jobs through their interactors, on the Room database and the services, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreJobsTest {

    private val user = "resident@example.com"
    private val backend = BackendStandIn().seed(user, "Secret-123")
    private val app = RuntimeEnvironment.getApplication()
    private val sessions = SessionStorage(app)
    private lateinit var factory: NewRetrofitServiceFactory
    private lateinit var client: OkHttpClient
    private lateinit var db: AppDatabase
    private lateinit var store: DataStorageImpl
    private var serviceStarts = 0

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
        client = OkHttpClient.Builder().authenticator(TokenAuthenticator(sessions))
            .addInterceptor(AuthHeaderInterceptor(DeviceIdProvider(app).getDeviceId())).build()
        factory = NewRetrofitServiceFactory(client, OkHttpClient())
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        store = DataStorageImpl(factory.getUserService(), CoroutineContextProvider(), db.getDataDao(), db.getUserDao(),
            db.getLiftGroupDao(), db.getAlexaDao(), db.getBulletinDao(), db.getCallLogDao())
    }

    @After
    fun tearDown() {
        db.close()
        stopKoin()
        backend.shutdown()
    }

    // The service starter of the app (ServiceController, not in this layer) is counted here: release() starts the lift-state tracking.
    private suspend fun liftCalls(): LiftCallInteractorImpl {
        store.storeDataResponse(factory.getUserService().loadData())
        return LiftCallInteractorImpl(factory.getElevatorService(), store, TimeUtil(), object : SipController {
            override fun release() { serviceStarts++ }
            override fun register() = Unit
            override fun disconnect() = Unit
            override fun unregister() = Unit
            override fun stop() = Unit
            override fun startSipService(sipAddress: String?, sipId: String?) = Unit
            override fun startSipService(context: android.content.Context, sipAddress: String?, sipId: String?) = Unit
        })
    }

    @Test
    fun liftStateIsTrackedOverTheWebSocketUntilTheLiftArrives() {
        backend.liftStepMillis = 150 // each state is handled before the next comes, as with a real lift
        runBlocking(Dispatchers.IO) {
            val lifts = liftCalls()
            lifts.reportLiftCall("p1", "lg1", 0, "0", "4")
            assertEquals(CallResult.Unavailable, lifts.requestLiftCall("p1", "lg1", 0))
        }
        val notification = Notification.Builder(app, "lift").setSmallIcon(android.R.drawable.stat_notify_sync).build()
        loadKoinModules(module {
            single<LiftWebSocketFactory> { OkHttpLiftWebSocketFactory(client) }
            single<LiftStateUpdater> { LiftStateInteractorImpl(store, TimeUtil()) }
            single { EventTracker(app) }
            single<NotificationController> { ForegroundNotification(notification) }
        })
        Robolectric.buildService(LiftStateTrackingService::class.java).create().startCommand(0, 1)

        var call = runBlocking(Dispatchers.IO) { store.loadLiftCall() }
        for (i in 0 until 100) { if (call?.state == LiftState.Arrived) break; Thread.sleep(100); call = runBlocking(Dispatchers.IO) { store.loadLiftCall() } }
        assertEquals(LiftState.Arrived, call!!.state)
        assertEquals("4", call.model!!.destinationFloor)
        assertTrue(call.model!!.webSocketInteractionTimeout!! > System.currentTimeMillis())
    }

    @Test
    fun activationStoresTheUserDataInTheDatabase() = runBlocking(Dispatchers.IO) {
        val activation = AccountActivationInteractorImpl(factory.getUserService(), DeviceIdProvider(app), store)
        assertEquals(ActivationStatus.ACTIVATED, activation.activate())

        val selected = store.loadSelectedFacilityPermission()!!
        assertEquals("p1", selected.permission.id)
        assertEquals("Harbour House", store.loadLocationRelations().single().location.name)
        assertEquals(listOf("lg1"), selected.liftGroups!!.map { it.id })
        assertTrue(selected.users.any { it.email == user })
        assertTrue(store.loadWizardData().requiredOnboardingWizard)
    }

    @Test
    fun aDataRequestRefusedInPlainTextGivesTheAccountStatus() = runBlocking {
        assertEquals(AccountStatusModel.NO_PERMISSION,
            AccountStatusInteractorImpl().fetchAccountStatus(Response.error(403, "No user permissions".toResponseBody())))
    }

    @Test
    fun favouriteLiftCallIsStoredAndTheSecondIsLimitedByTheCallLimitHeaders() = runBlocking(Dispatchers.IO) {
        val lifts = liftCalls()
        lifts.reportLiftCall("p1", "lg1", 0, "0", "4")
        assertEquals("4", store.loadLiftGroup("p1", "lg1")!!.favouriteCalls!!.single { it.position == 0 }.destination)

        assertEquals(CallResult.Unavailable, lifts.requestLiftCall("p1", "lg1", 0))
        val call = store.loadLiftCall()!!
        assertEquals(LiftState.Called, call.state)
        assertEquals("4", call.model!!.destinationFloor)
        assertEquals(1, serviceStarts)

        val limited = lifts.requestLiftCall("p1", "lg1", 0) as CallResult.TooManyRequests
        assertTrue(limited.remainingTimeBlockedInSeconds in 1..60)
        assertEquals(1, limited.callLimitedToOnceInMinutes)
        assertEquals(1, serviceStarts)
    }

    // The app's notification controller (NotificationBuilder, not in this layer): only the foreground notification is asked for.
    private class ForegroundNotification(private val notification: Notification) : NotificationController {
        override fun buildNotification() = notification
        override fun setChannel(channelId: String) = Unit
        override fun startForeground() = Unit
        override fun stopForeground() = Unit
        override fun showProgress(title: String, text: String, progress: Int?) = Unit
        override fun setProgress(progress: Int) = Unit
        override fun dismiss() = Unit
        override fun addAction(action: String, title: String, intent: android.app.PendingIntent?, icon: Int) = Unit
        override fun hideNotification() = Unit
        override fun updateNotification(title: String?, text: String?, title2: String?) = Unit
        override fun cancelNotification() = Unit
        override fun displayCallNotification(otherUserName: String?, enableDisconnect: Boolean) = Unit
    }
}
