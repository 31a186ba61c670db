package com.telnolor.kone.residential.ui.users

import android.app.Application
import androidx.room.Room
import com.google.gson.JsonObject
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.interactors.impls.AccountActivationInteractorImpl
import com.jalveria.ito.core.network.NewRetrofitServiceFactory
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.network.interceptor.AuthHeaderInterceptor
import com.jalveria.ito.core.network.interceptor.TokenAuthenticator
import com.jalveria.ito.core.tochange.DataStorageImpl
import com.jalveria.ito.core.tochange.DeviceIdProvider
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.ui.users.keycode.KeyCodeSectionViewModel
import com.telnolor.kone.residential.ui.users.mapper.toNewUserModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The users rule no screen test reaches (a non-admin's PIN code), through its view model, on the Room database, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsersAndIntercomJobsTest {

    private val user = "resident@example.com"
    private val backend = BackendStandIn().seed(user, "Secret-123")
    private val app = RuntimeEnvironment.getApplication()
    private val sessions = SessionStorage(app)
    private lateinit var factory: NewRetrofitServiceFactory
    private lateinit var db: AppDatabase
    private lateinit var store: DataStorageImpl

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
        runBlocking(Dispatchers.IO) { AccountActivationInteractorImpl(factory.getUserService(), DeviceIdProvider(app), store).activate() }
    }

    @After
    fun tearDown() {
        db.close()
        stopKoin()
        backend.shutdown()
    }

    @Test
    fun pinCodeOfANonAdminShowsOnlyWhileValid() { // the admin's case: UsersScreensTest.pinCodeIsShownOnlyWhileValid
        val day = 24 * 3600 * 1000L
        fun section(validTo: Long) = KeyCodeSectionViewModel(
            runBlocking(Dispatchers.IO) { store.loadSelectedFacilityPermission()!!.toNewUserModel() }.copy(
                appUserIsAdmin = false,
                isAddUserCase = false,
                keyCodeUiModel = UsersUiModel.KeyCodeUiModel(true, false, "4711", validTo - 2 * day, validTo, "Europe/Helsinki")
            )).apply { determineElementVisibility() }
        val valid = section(System.currentTimeMillis() + day)
        assertTrue(valid.shouldShowKeyCode.value!!)
        assertFalse(valid.shouldShowKeyCodeAdmin.value!!)
        assertFalse(section(System.currentTimeMillis() - 2 * day).shouldShowKeyCode.value!!)
    }

}
