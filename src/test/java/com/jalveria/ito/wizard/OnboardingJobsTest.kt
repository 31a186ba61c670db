package com.jalveria.ito.wizard

import android.Manifest
import android.app.Application
import android.os.Looper
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import com.jalveria.ito.core.access.keyTag.model.KeyTagWizardContainerState
import com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel
import com.jalveria.ito.core.api.HttpClientFactory
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.models.LogoutReason
import com.jalveria.ito.core.di.CoreInjectKoinRepositoriesClosure
import com.jalveria.ito.core.di.CoreInjectKoinServicesClosure
import com.jalveria.ito.core.interactors.AccountActivationInteractor
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.interactors.impls.MigrationInteractorImpl
import com.jalveria.ito.core.keytag.error.KeyTagScannerErrorMapper
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.permission.action.PermissionResultWaiter
import com.jalveria.ito.core.service.ServiceController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.login.R
import com.jalveria.ito.login.ui.LogoutViewModel
import com.jalveria.ito.wizard.di.WizardInjectKoin
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.mediator.KeyTagMediatorImpl
import com.telnolor.kone.residential.mediator.PermissionMediatorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The setup wizard's key tag scan after sign-in (the wizard's screens run in AppLaunchTest), and the forced update,
 * through the core and wizard modules as Koin wires them and the app's mediators, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingJobsTest {

    private val user = "resident@example.com"
    private val backend = BackendStandIn().seed(user, "Secret-123").apply {
        // the app reads the limits as flags: 1 = the feature may be used
        locations[0].asJsonObject.getAsJsonArray("permissions")[0].asJsonObject.getAsJsonObject("limits").addProperty("rfidTag", 1)
    }
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        backend.start()
        val sessions = SessionStorage(app)
        val tokens = backend.signIn(user, "Secret-123")!!
        sessions.saveSession(Session(user, tokens["accessToken"].asString, tokens["expiresAt"].asLong,
            tokens["identityToken"].asString, user, tokens["refreshToken"].asString))
        // What the app module (ProjectInjectKoin, not in the build yet) declares for these jobs.
        val app = module {
            single { HttpClientFactory(get(), get(), get()) }
            single { CoroutineContextProvider() }
            single { EventTracker(app) }
            single { LogoutReasonStorage(app) }
            single<MigrationInteractor> { MigrationInteractorImpl(get(), get(), get()) }
            single<PermissionResultWaiter> { PermissionMediatorImpl(get(), get()) }
            single<ServiceController> { KeyTagMediatorImpl(get(), get(), get()) }
            // settings are not changed on these paths
            single<AccountSettingsRepository> {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountSettingsRepository::class.java)) { _, m, _ ->
                    error("${m.name} is not called here")
                } as AccountSettingsRepository
            }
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
            androidContext(this@OnboardingJobsTest.app)
            modules(listOf(module(moduleDeclaration = CoreInjectKoinRepositoriesClosure),
                module(moduleDeclaration = CoreInjectKoinServicesClosure), WizardInjectKoin().modules, app))
        }.koin
        io { koin.get<AccountActivationInteractor>().activate() }
    }

    @After
    fun tearDown() {
        koin.get<AppDatabase>().close()
        stopKoin()
        backend.shutdown()
    }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs what was posted to the main thread until [done] holds (view models work on their own threads). */
    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out")
    }

    @Test
    fun scannedKeyTagIsActivatedOnceAndRefusedForAnotherScan() {
        val holder = koin.get<KeyTagWizardStateHolder>()
        fun scan(): KeyTagScannerViewModel =
            KeyTagScannerViewModel(koin.get<KeyTagScannerInteractor>(), KeyTagScannerErrorMapper(), holder, koin.get<StateHolder>()).apply {
                awaitMain { facilityLabels.value!!.isNotEmpty() }
                keyTagName.value = "Blue tag"
                onQrCodeScanned("0A1B2C3D4E")
                onConfirm()
            }
        scan()
        awaitMain { holder.state.value == KeyTagWizardContainerState.KEY_TAG_ACTIVATION_SUCCESS }
        assertEquals("0A1B2C3D4E", io { koin.get<ResidentialDataStore>().loadWizardData() }.keyTag!!.serialNumber)

        val again = scan()
        awaitMain { again.viewEvent.value != null }
        assertEquals(com.jalveria.ito.core.R.string.keyTagStatusOtherUserRegistered,
            (again.viewEvent.value as com.jalveria.ito.core.UiEvent.ShowTechnicalError).resId)
    }

    @Test
    fun unsupportedClientVersionLogsOutWithTheUpdateReason() {
        val appState = koin.get<AppStateInteractor>()
        val reasons = koin.get<LogoutReasonStorage>()
        // An active user: set up, nothing left to ask.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val store = koin.get<ResidentialDataStore>()
        io {
            store.saveWizardData(store.loadWizardData().copy(requiredOnboardingWizard = false))
            store.loadSettings()?.copy(askForBatteryOptimization = false)?.let { store.saveSettings(it) }
        }
        assertEquals(AppStateInteractor.AppState.Active, io { appState.determineCurrentAppState() })

        backend.minimumClientVersion = Int.MAX_VALUE
        io { koin.get<UserService>().loadUserData() }
        awaitMain { appState.getAppState().value == AppStateInteractor.AppState.LoggedOut }
        assertEquals(LogoutReason.UNSUPPORTED_VERSION, reasons.getLogoutReason())

        // The logout screen tells why; confirming it leaves the user logged out without a reason.
        val logout = LogoutViewModel(reasons, appState)
        assertEquals(R.string.serverErrorTitle, logout.getLogoutTitleRes())
        logout.logout()
        awaitMain { appState.getAppState().value == AppStateInteractor.AppState.NotLoggedIn }
        assertFalse(reasons.hasLogoutReason())
    }
}
