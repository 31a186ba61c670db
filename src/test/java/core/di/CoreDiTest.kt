package core.di

import android.app.Application
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.api.HttpClientFactory
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.di.CoreInjectKoinRepositoriesClosure
import com.jalveria.ito.core.di.CoreInjectKoinServicesClosure
import com.jalveria.ito.core.interactors.AccountActivationInteractor
import com.jalveria.ito.core.interactors.AccountActivationInteractor.ActivationStatus
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The core repositories and services modules as CoreInjectKoin wires them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDiTest {

    private val user = "resident@example.com"
    private val backend = BackendStandIn().seed(user, "Secret-123").apply { start() }
    private lateinit var koin: Koin

    @After
    fun tearDown() {
        koin.get<AppDatabase>().close()
        stopKoin()
        backend.shutdown()
    }

    @Test
    fun activationThroughTheDiStoresTheUserData() = runBlocking(Dispatchers.IO) {
        val app = RuntimeEnvironment.getApplication()
        val sessions = SessionStorage(app)
        val tokens = backend.signIn(user, "Secret-123")!!
        sessions.saveSession(Session(user, tokens["accessToken"].asString, tokens["expiresAt"].asLong,
            tokens["identityToken"].asString, user, tokens["refreshToken"].asString))
        // The app-level pieces these modules rely on (their modules are not in this layer).
        val outside = module {
            single { HttpClientFactory(get(), get(), get()) }
            single { CoroutineContextProvider() }
            single { EventTracker(app) }
            single { LogoutReasonStorage(app) }
            single<AuthManager> {
                object : AuthManager {
                    override suspend fun login(email: String, password: String) = Unit
                    override suspend fun refreshToken() = Unit
                    override suspend fun logoutFromAuthProvider() = sessions.clearSession()
                    override fun refreshAndLogoutIfExpiredInBackground() {}
                    override fun isAuthenticated() = sessions.hasSession()
                    override fun refreshAndLogoutIfExpiredBlocking() = true
                    override fun getToken() = sessions.loadSession().let { "Bearer ${it.accessToken} ${it.identityToken}" }
                }
            }
        }
        koin = startKoin {
            androidContext(app)
            modules(listOf(module(moduleDeclaration = CoreInjectKoinRepositoriesClosure),
                module(moduleDeclaration = CoreInjectKoinServicesClosure), outside))
        }.koin

        assertEquals(ActivationStatus.ACTIVATED, koin.get<AccountActivationInteractor>().activate())
        assertEquals("p1", koin.get<ResidentialDataStore>().loadSelectedFacilityPermission()!!.permission.id)
    }
}
