package core.network

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.elevator.OkHttpLiftWebSocketFactory
import com.jalveria.ito.core.network.NewRetrofitServiceFactory
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.network.exception.isInvalidPassword
import com.jalveria.ito.core.network.exception.isNotResiFlowUser
import com.jalveria.ito.core.network.interceptor.AuthHeaderInterceptor
import com.jalveria.ito.core.network.interceptor.RequestCopyInterceptor
import com.jalveria.ito.core.network.interceptor.TokenAuthenticator
import com.jalveria.ito.core.network.model.cognito.UpdatePasswordRequest
import com.jalveria.ito.core.network.model.lift.FavouriteLiftCallRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The services through NewRetrofitServiceFactory, with the app's interceptors, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkServicesTest {

    private val user = "resident@example.com"
    private val backend = BackendStandIn().seed(user, "Secret-123")
    private lateinit var sessions: SessionStorage
    private lateinit var client: OkHttpClient
    private lateinit var factory: NewRetrofitServiceFactory
    private var refreshes = 0

    // Signs in and refreshes with the tokens the stand-in issues, as the App ID sign-in does.
    private inner class TokenAuthManager : AuthManager {
        fun save(tokens: JsonObject?) = tokens?.let {
            sessions.saveSession(Session(user, it["accessToken"].asString, it["expiresAt"].asLong,
                it["identityToken"].asString, user, it["refreshToken"].asString))
        }
        override suspend fun login(email: String, password: String) { save(backend.signIn(email, password)) }
        override suspend fun refreshToken() { refreshAndLogoutIfExpiredBlocking() }
        override suspend fun logoutFromAuthProvider() = sessions.clearSession()
        override fun refreshAndLogoutIfExpiredInBackground() {}
        override fun isAuthenticated() = sessions.hasSession()
        override fun refreshAndLogoutIfExpiredBlocking(): Boolean {
            refreshes++
            return save(backend.refresh(sessions.loadSession().refreshToken ?: "")) != null
        }
        override fun getToken() = sessions.loadSession().let { "Bearer ${it.accessToken} ${it.identityToken}" }
    }

    @Before
    fun setUp() {
        backend.start()
        sessions = SessionStorage(RuntimeEnvironment.getApplication())
        val authManager = TokenAuthManager()
        startKoin { modules(module { single<AuthManager> { authManager } }) }
        authManager.save(backend.signIn(user, "Secret-123"))
        client = OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(sessions))
            .addInterceptor(AuthHeaderInterceptor("phone-1"))
            .addInterceptor(RequestCopyInterceptor(RuntimeEnvironment.getApplication()))
            .build()
        factory = NewRetrofitServiceFactory(client, OkHttpClient())
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.shutdown()
    }

    @Test
    fun activatesTheSmartphoneAndLoadsTheUserData() = runBlocking {
        val users = factory.getUserService()
        assertEquals("p1", users.loadData().onBoardingData?.permissionId)
        val activated = users.activateSmartphone("phone-1").body()!!
        assertEquals("Harbour House", activated.locations!!.single().name)
        assertNull(users.loadData().onBoardingData)
    }

    @Test
    fun favouriteLiftCallIsServedAndTrackedOverTheWebSocket() = runBlocking {
        backend.liftStepMillis = 5
        val lifts = factory.getElevatorService()
        assertEquals("4", lifts.addFavouriteLiftCall("p1", "lg1", FavouriteLiftCallRequest(0, "0", "4")).destination)
        assertEquals(204, lifts.callFavouriteLift("p1", "lg1", 0).code())
        val second = lifts.callFavouriteLift("p1", "lg1", 0)
        assertEquals(429, second.code())
        assertEquals("1", second.headers()["Call-Limit-Delay-Minutes"])

        val states = LinkedBlockingQueue<String>()
        OkHttpLiftWebSocketFactory(client).execute(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { states.add(text) }
        })
        var last = ""
        while (!last.contains("\"callState\":\"7\"")) last = states.poll(5, TimeUnit.SECONDS)!!
        assertTrue(last.contains("\"currentFloorMark\":\"4\""))
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRetried() = runBlocking {
        backend.expireToken(sessions.loadSession().accessToken!!)
        factory.getSettingsService().updateFacility("p1", com.jalveria.ito.core.network.model.data.NetworkData.Location.Permission.Facility("5", null, null, null, null))
            .let { assertEquals(204, it.code()) }
        assertEquals(1, refreshes)
        assertEquals("5", factory.getUserService().loadData().locations!![0].permissions!![0].facility!!.homeFloor)

        sessions.clearSession()
        assertEquals(401, factory.getUserService().loadUserData().code())
    }

    @Test
    fun migrationPasswordResponses() = runBlocking {
        val migration = factory.getMigrationService()
        assertTrue(migration.updatePassword(UpdatePasswordRequest("New-4567", "wrong", user)).isInvalidPassword())
        assertTrue(migration.updatePassword(UpdatePasswordRequest("New-4567", "x", "nobody@example.com")).isNotResiFlowUser())
        assertEquals(204, migration.updatePassword(UpdatePasswordRequest("New-4567", "Secret-123", user)).code())
        assertEquals(4, migration.getMigrationPhase(user).body()!!.phase)
    }
}
