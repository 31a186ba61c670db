package com.telnolor.kone.residential.mediator

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.TextInputField
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.di.CoreInjectKoin
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor.AppState
import com.jalveria.ito.login.LoginDataSource
import com.jalveria.ito.login.R
import com.jalveria.ito.login.di.LoginInjectKoin
import com.jalveria.ito.login.ui.LoginViewModel
import com.jalveria.ito.videocall.di.VideoCallInjectKoin
import com.jalveria.ito.wizard.di.WizardInjectKoin
import com.telnolor.kone.residential.di.ProjectInjectKoin
import com.telnolor.kone.residential.interactors.impl.AuthTokenInteractorImpl
import com.telnolor.kone.residential.interactors.impl.AwsCognitoInteractorImpl
import com.telnolor.kone.residential.ui.cognito.MigrationChangePasswordViewModel
import com.telnolor.kone.residential.ui.cognito.MigrationUserInfoViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The sign-in jobs through LoginMediatorImpl, with the modules ProjectApplication loads, against the backend and sign-in stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginJobsTest {

    private val user = "resident@example.com"
    private val backend = BackendStandIn().seed(user, "Secret-123")
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        backend.start()
        runCatching { Amplify.addPlugin(AWSCognitoAuthPlugin()); Amplify.configure(app) }
        val project = ProjectInjectKoin()
        val core = CoreInjectKoin()
        val wizard = WizardInjectKoin()
        // As ProjectApplication.initDependencyInjection, with a user not migrated yet (App ID).
        koin = startKoin {
            androidContext(app)
            modules(listOf(project.sessionModule(), project.sipModule(), project.dataModule(), project.storageModule(),
                project.appModule(), project.workModule(), core.repositories, core.viewModels, core.services, core.screenshot,
                core.callLog, VideoCallInjectKoin().repositories, VideoCallInjectKoin().toMock, LoginInjectKoin().repositories,
                project.permissionModule(), wizard.viewModels, wizard.modules, core.elevatorModule, project.loginModule()))
        }.koin
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        io { appState().determineAppState() } // as MainActivity does at the start
        awaitMain { appState().getAppState().value == AppState.NotLoggedIn }
    }

    @After
    fun tearDown() {
        koin.get<AppDatabase>().close()
        stopKoin()
        backend.shutdown()
    }

    private fun appState() = koin.get<AppStateInteractor>()

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun awaitMain(done: () -> Boolean) {
        repeat(300) { // the sign-in takes several requests; the machine may be busy
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out")
    }

    /** The sign-in screen, once it has filled in the last e-mail address (in the background, as it opens). */
    private fun loginScreen() = koin.get<LoginViewModel>().apply {
        awaitMain { viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun login(password: String) = loginScreen().apply {
        emailAddress.value = " $user "
        this.password.value = password
        onSignInButtonClicked()
    }

    // The account moved to Cognito (the migration's password change), so the sign-in goes there.
    private fun migrated() = io { koin.get<MigrationInteractor>().migrateAccount(user, "Secret-123", "Secret-123") }

    @Test
    fun migratedUserSignsInWithCognitoAndTheAccountDataIsStored() {
        migrated()
        val vm = login("Secret-123")
        awaitMain { vm.isProgressVisible.value == false && appState().getAppState().value != AppState.NotLoggedIn }
        assertTrue(koin.get<AuthManager>() is AwsCognitoInteractorImpl)
        assertTrue(koin.get<AuthManager>().isAuthenticated())
        assertEquals("p1", io { koin.get<ResidentialDataStore>().loadSelectedFacilityPermission() }!!.permission.id)
        assertEquals(AppState.PermissionsRequired, appState().getAppState().value) // none granted yet: the permission screens come next
    }

    @Test
    fun wrongPasswordIsRefused() {
        migrated()
        val vm = login("wrong")
        awaitMain { vm.viewEvent.value is UiEvent.ShowTechnicalError }
        assertEquals(R.string.error_clear, (vm.viewEvent.value as UiEvent.ShowTechnicalError).resId)
        assertTrue(!koin.get<AuthManager>().isAuthenticated())
    }

    @Test
    fun emptyPasswordIsMarked() {
        val vm = loginScreen()
        vm.validatePassword()
        awaitMain { vm.viewEvent.value is UiEvent.ShowInvalidInputError }
        assertEquals(TextInputField.PASSWORD, (vm.viewEvent.value as UiEvent.ShowInvalidInputError).textInputField)
    }

    @Test
    fun migrationIsPostponed() {
        io { koin.get<AuthManager>().login(user, "Secret-123") } // signed in with App ID
        // "Later" on the migration info screen (on the main thread): the app goes on as a signed-in user.
        koin.get<MigrationUserInfoViewModel> { parametersOf(false, true) }.onPressedLater()
        awaitMain { appState().getAppState().value != AppState.NotLoggedIn }

        // "Later" on the password change screen: the migration dozes.
        koin.get<MigrationChangePasswordViewModel> { parametersOf(true, false) }.onDelayButtonPressed()
        awaitMain { io { koin.get<MigrationInteractor>().isSessionValid() } }
    }

    @Test
    fun mediatorSwitchesBetweenAppIdAndCognito() {
        val mediator = koin.get<LoginDataSource>()
        assertTrue(koin.get<AuthManager>() is AuthTokenInteractorImpl)
        mediator.clearErrors()
        assertTrue(koin.get<AuthManager>() is AwsCognitoInteractorImpl)
        mediator.dismissDialog()
        assertTrue(koin.get<AuthManager>() is AuthTokenInteractorImpl)
    }
}
