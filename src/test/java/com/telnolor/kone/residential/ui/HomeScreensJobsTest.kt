package com.telnolor.kone.residential.ui

import android.app.Application
import android.os.Looper
import com.telnolor.kone.residential.R
import android.bluetooth.BluetoothAdapter
import com.telnolor.kone.residential.access.AccessController
import com.telnolor.kone.residential.access.AccessEventReporter
import com.telnolor.kone.residential.access.AccessMediator
import com.telnolor.kone.residential.access.BleEventHandler
import com.telnolor.kone.residential.access.h.AccessDataSource
import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.interactors.impl.DoorInteractorImpl
import com.telnolor.kone.residential.ui.home.DoorUiModel
import com.telnolor.kone.residential.ui.home.HomeElementListViewModel
import io.reactivex.Observable
import androidx.lifecycle.LiveData
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.api.HttpClientFactory
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.di.CoreInjectKoinRepositoriesClosure
import com.jalveria.ito.core.di.CoreInjectKoinServicesClosure
import com.jalveria.ito.core.elevator.LiftCallInteractorImpl
import com.jalveria.ito.core.interactors.AccountActivationInteractor
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.interactors.MigrationInteractor
import java.lang.reflect.Proxy
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.elevator.LiftCallApi
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.tochange.TimeUtil
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import kotlinx.coroutines.Dispatchers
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen's door job through its view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreensJobsTest {

    private val user = "resident@example.com"
    private val backend = BackendStandIn().seed(user, "Secret-123").apply { start() }
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        val sessions = SessionStorage(app)
        val tokens = backend.signIn(user, "Secret-123")!!
        sessions.saveSession(Session(user, tokens["accessToken"].asString, tokens["expiresAt"].asLong,
            tokens["identityToken"].asString, user, tokens["refreshToken"].asString))
        val outside = module {
            single { HttpClientFactory(get(), get(), get()) }
            single { CoroutineContextProvider() }
            single { EventTracker(app) }
            single { LogoutReasonStorage(app) }
            // The account settings and the migration (not in this layer) are not used by these jobs.
            single { unused(AccountSettingsRepository::class.java) }
            single { unused(MigrationInteractor::class.java) }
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
        runBlocking(Dispatchers.IO) { koin.get<AccountActivationInteractor>().activate() }
    }

    private fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> if (m.returnType == List::class.java) emptyList<Any>() else null })

    @After
    fun tearDown() {
        koin.get<AppDatabase>().close()
        stopKoin()
        backend.shutdown()
    }

    private fun <T> await(what: String, check: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun <T> LiveData<T>.observed(): LiveData<T> = apply { observeForever { } }

    private val store get() = koin.get<ResidentialDataStore>()

    @Test
    fun doorOfTheHomeListIsOpenedThroughTheAccessControl() {
        val doors = DoorInteractorImpl(store)
        val opened = mutableListOf<String>()
        var reader: BleEventHandler? = null
        val ble = object : AccessController {
            override fun setBleEventHandler(bleEventHandler: BleEventHandler) { reader = bleEventHandler }
            override fun stop() = Unit
            override fun startScanning() = Unit
            override fun isBluetoothReady(): Observable<Boolean> = Observable.just(true)
            override fun openDoor(locationId: String, serialNo: String) { opened += "$locationId/$serialNo" }
            override fun addLocation(locationId: String, authId: String, keyId: String, publicKey: String) = Unit
            override suspend fun syncLocations() = Unit
        }
        val events = AccessEventReporter(EventTracker(app))
        val access = AccessControlManager(ble, AccessMediator(doors, unused(AccessDataSource::class.java)), EventTracker(app), events)
        val lifts = LiftCallInteractorImpl(koin.get<LiftCallApi>(), store, TimeUtil(), unused(SipController::class.java))
        val home = HomeElementListViewModel(access, doors, koin.get<BannerStore>(), store, lifts, events)
        home.accessResultState.observeForever { home.updateDoorState(it.getContentIfNotHandled()) }
        val door = await("the doors") { home.doorUiModels.observed().value?.firstOrNull() }
        assertEquals(DoorUiModel("00A1", "Main entrance"), door)
        assertEquals(listOf("Lifts A"), await("the lifts") { home.elevatorUiModels.observed().value }.map { it.name })
        home.updateDoorAdapter(listOf(door))

        // With Bluetooth off the door is not tried and the banner says why.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(false)
        home.openDoor(0, door)
        assertEquals(UiEvent.ShowTechnicalError(R.string.home_errorAccessBluetoothIsOffline), koin.get<BannerStore>().store.value)
        assertTrue(opened.isEmpty())

        shadowOf(adapter).setEnabled(true)
        home.openDoor(0, door)
        await("the opening") { opened.singleOrNull() }
        assertEquals("l1/00A1", opened.single())
        assertEquals(DoorUiModel.AccessState.IN_PROGRESS, door.state)
        runBlocking(Dispatchers.IO) { reader!!.onAccessResult(true, "l1", "00A1") }
        await("the granted door") { door.state.takeIf { it == DoorUiModel.AccessState.GRANTED } }
    }
}
