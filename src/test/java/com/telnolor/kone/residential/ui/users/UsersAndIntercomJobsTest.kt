package com.telnolor.kone.residential.ui.users

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.google.gson.JsonObject
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractorImpl
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.telnolor.kone.residential.ui.users.keytag.KeyTagSectionViewModel
import com.jalveria.ito.core.UiEvent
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
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.users.interactor.UserInteractorImpl
import com.telnolor.kone.residential.ui.users.keycode.KeyCodeSectionViewModel
import com.telnolor.kone.residential.ui.users.mapper.toNewUserModel
import com.telnolor.kone.residential.ui.users.mapper.toUiModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The intercom and users jobs through their interactors and view models, on the Room database, against the backend stand-in. */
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

    // Runs the main looper until the view model has sent a screen event.
    private fun awaitEvent(events: () -> Any?): Any? {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); events()?.let { return it }; Thread.sleep(10) }
        return null
    }

    @Test
    fun userIsAddedEditedAndRemoved() = runBlocking(Dispatchers.IO) {
        val users = UserInteractorImpl(store, factory.getUserService())
        val facility = store.loadSelectedFacilityPermission()!!
        val form = facility.toNewUserModel()
        form.name = "Robin Guest"
        form.koneFlowUiModel!!.isKoneFlowActive = true
        form.koneFlowUiModel!!.eMailAddress = "robin@example.com"
        users.createUser(facility.permission.id, form)
        val robin = users.loadPermissionUsersFor("p1").first()!!.single { it.email == "robin@example.com" }
        assertEquals("INVITED", robin.status)

        val edited = robin.toUiModel(facility).apply { name = "Robin G." }
        assertTrue(edited.isNotOnboardedAppUser() && edited.canRemoveUser)
        users.updateUser("p1", robin.id, edited)
        assertEquals("Robin G.", users.loadPermissionUsersFor("p1").first()!!.single { it.id == robin.id }.name)

        users.deleteUser("p1", robin.id)
        assertTrue(users.loadPermissionUsersFor("p1").first()!!.none { it.id == robin.id })
        assertTrue(runCatching { users.deleteUser("p1", robin.id) }.isFailure)
    }

    @Test
    fun addUserFormAsksForNameValidEmailAndOneKeyBeforeSaving() {
        val users = UserInteractorImpl(store, factory.getUserService())
        val form = runBlocking(Dispatchers.IO) { store.loadSelectedFacilityPermission()!!.toNewUserModel() }
        val viewModel = UsersAddViewModel(form, users, "All doors", StateHolder())
        fun errorAfterSave(): Int? {
            viewModel.viewEvent.value = null
            viewModel.save()
            return ((awaitEvent { viewModel.viewEvent.value } as UiEvent.ShowBannerEntry?)?.bannerEntry)?.resId
        }
        assertEquals(R.string.error_user_name_blank, errorAfterSave())
        form.name = "Sam Neighbour"
        form.koneFlowUiModel!!.isKoneFlowActive = true
        form.koneFlowUiModel!!.eMailAddress = "sam@"
        assertEquals(R.string.error_email_not_valid, errorAfterSave())
        form.koneFlowUiModel!!.isKoneFlowActive = false
        assertEquals(R.string.error_user_without_permission, errorAfterSave())

        form.koneFlowUiModel!!.isKoneFlowActive = true
        form.koneFlowUiModel!!.eMailAddress = "sam@example.com"
        viewModel.save()
        assertEquals(Unit, awaitEvent { viewModel.navigateBack.value })
        val saved = runBlocking(Dispatchers.IO) { users.loadPermissionUsersFor("p1").first()!! }
        assertTrue(saved.any { it.email == "sam@example.com" && it.name == "Sam Neighbour" })
    }

    @Test
    fun pinCodeIsShownOnlyWhileValid() {
        val day = 24 * 3600 * 1000L
        fun section(validTo: Long, admin: Boolean) = KeyCodeSectionViewModel(
            runBlocking(Dispatchers.IO) { store.loadSelectedFacilityPermission()!!.toNewUserModel() }.copy(
                appUserIsAdmin = admin,
                isAddUserCase = false,
                keyCodeUiModel = UsersUiModel.KeyCodeUiModel(true, admin, "4711", validTo - 2 * day, validTo, "Europe/Helsinki")
            )).apply { determineElementVisibility() }
        val valid = section(System.currentTimeMillis() + day, admin = false)
        assertTrue(valid.shouldShowKeyCode.value!!)
        assertFalse(valid.shouldShowKeyCodeAdmin.value!!)
        assertTrue(section(System.currentTimeMillis() + day, admin = true).shouldShowKeyCodeAdmin.value!!)
        val expired = section(System.currentTimeMillis() - 2 * day, admin = false)
        assertFalse(expired.shouldShowKeyCode.value!!)
        assertTrue(expired.uiModel.value!!.isCodeExpired())
    }

    @Test
    fun keyTagIsActivatedForAUserOnlyWhileItIsFree() {
        val users = UserInteractorImpl(store, factory.getUserService())
        val facility = runBlocking(Dispatchers.IO) { store.loadSelectedFacilityPermission()!! }
        val me = runBlocking(Dispatchers.IO) { users.loadPermissionUsersFor("p1").first()!!.single() }.toUiModel(facility)
        val banners = BannerStore()
        val section = KeyTagSectionViewModel(me, KeyTagScannerInteractorImpl(factory.getUserService(), store), users, banners)
        section.determineElementVisibility(true)
        section.activateKeyTag(UsersUiModel.KeyTagItemUiModel("Blue tag", "0A1B2C3D"))
        awaitEvent { section.shouldShowProgressBar.value?.takeIf { !it && section.uiModel.value!!.keyTagItems.isNotEmpty() } }
        val saved = runBlocking(Dispatchers.IO) { users.loadPermissionUsersFor("p1").first()!!.single() }
        assertEquals(listOf("0A1B2C3D"), saved.keyTags!!.map { it.serial })

        section.activateKeyTag(UsersUiModel.KeyTagItemUiModel("Same tag", "0A1B2C3D"))
        val error = awaitEvent { banners.store.value } as UiEvent.ShowBannerEntry
        assertEquals(R.string.users_keytagIsUsed, error.bannerEntry.resId)
        assertNull(section.uiModel.value!!.keyTagItems.firstOrNull { it.name == "Same tag" })
    }
}
