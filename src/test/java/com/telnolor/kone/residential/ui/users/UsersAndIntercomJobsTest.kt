package com.telnolor.kone.residential.ui.users

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.google.gson.JsonObject
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.interactors.impls.CallLogInteractorImpl
import com.jalveria.ito.core.interactors.output.FileOperationHandler
import com.jalveria.ito.core.interactors.output.MediaRefresher
import com.jalveria.ito.core.interactors.output.ScreenshotFileManager
import com.jalveria.ito.core.interactors.output.YuvBitmapConverter
import com.jalveria.ito.core.tochange.doorbell.model.CallLogPhotoDetailModel
import com.telnolor.kone.residential.ui.doorbell.CallLogDetailViewModel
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
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipientType
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.doorbell.AudioCallRecipientSelectionViewModel
import com.telnolor.kone.residential.ui.doorbell.NameplateMapper
import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractorImpl
import com.telnolor.kone.residential.ui.users.keycode.KeyCodeSectionViewModel
import com.telnolor.kone.residential.ui.users.mapper.toNewUserModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun nameplateIsCreatedEditedAndRemovedWithinTheFacilityLimit() = runBlocking(Dispatchers.IO) {
        val nameplates = NameplateInteractorImpl(store, factory.getNameplateService())
        val alex = CallRecipient("u1", "Alex Resident", CallRecipientType.VIDEO)
        nameplates.createOrUpdateNameplateForSelectedFacilityPermission(
            NameplateDetailModel(isEditable = true, name = "Resident", videoCallRecipients = mutableListOf(alex)))
        val created = store.loadNameplatesForSelectedFacilityPermission().first().single()
        assertEquals("u1", created.users!!.single().id)

        nameplates.createOrUpdateNameplateForSelectedFacilityPermission(
            NameplateMapper.toDetailModel(created, true).copy(name = "Resident family"))
        assertEquals("Resident family", store.loadNameplate(created.id).first()!!.name)

        backend.locations[0].asJsonObject.getAsJsonArray("permissions")[0].asJsonObject.getAsJsonObject("limits").addProperty("nameplate", 0) // the flag goes off
        val third = runCatching {
            nameplates.createOrUpdateNameplateForSelectedFacilityPermission(NameplateDetailModel(isEditable = true, name = "Third"))
        }
        assertTrue(third.exceptionOrNull()!!.message!!.contains("422"))

        nameplates.removeNameplateForSelectedFacilityPermission(created.id)
        assertTrue(store.loadNameplatesForSelectedFacilityPermission().first().isEmpty())
        assertTrue(runCatching { nameplates.removeNameplateForSelectedFacilityPermission(created.id) }.isFailure)
    }

    @Test
    fun phoneRecipientNeedsANumberWithoutPrefixAndAContactName() {
        val viewModel = AudioCallRecipientSelectionViewModel(NameplateInteractorImpl(store, factory.getNameplateService()))
        val recipient = viewModel.audioCallRecipient.value!!
        fun eventAfterDone(): Any? {
            viewModel.viewEvent.value = null
            viewModel.onDoneClicked()
            return awaitEvent { viewModel.viewEvent.value }
        }
        recipient.phoneNumber.countryCode = "+358"
        recipient.phoneNumber.number = "040 123 4567"
        assertEquals(UiEvent.ShowTechnicalError(R.string.phone_number_wrong_starting_chars), eventAfterDone())
        recipient.phoneNumber.number = ""
        assertEquals(UiEvent.ShowTechnicalError(R.string.phone_number_not_valid), eventAfterDone())
        recipient.phoneNumber.number = "40 123 4567"
        assertEquals(UiEvent.ShowTechnicalError(R.string.contact_name_not_valid), eventAfterDone())
        recipient.description = "Janitor"
        val added = eventAfterDone() as UiEvent.AudioCallRecipientAdded
        assertEquals("401234567", added.audioCallRecipient!!.phoneNumber.number)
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

    @Test
    fun callLogPhotoIsDeletedFromTheEntryAndTheDisk() {
        val folder = File(app.cacheDir, "screenshots/").path + "/"
        val photo = File(folder, "missed-1.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        runBlocking(Dispatchers.IO) { store.updateCallLogEntry(CallLogEntry(1000L, "sip:door", CallLogEntry.CallLogbookEntryType.MISSED, "Front door", mutableListOf("missed-1.jpg", "missed-2.jpg"))) }
        val refresher = MediaRefresher(app, folder)
        val viewModel = CallLogDetailViewModel(CallLogInteractorImpl(store), folder,
            ScreenshotFileManager(refresher, FileOperationHandler(refresher), YuvBitmapConverter(), folder))
        viewModel.callLogPhotoDetailModel.value = CallLogPhotoDetailModel(0, "Front door", 1000L, "", 0, 0, "missed-1.jpg")
        runBlocking(Dispatchers.IO) { viewModel.deletePhoto() }
        assertEquals(listOf("missed-2.jpg"), runBlocking(Dispatchers.IO) { store.loadCallLogEntry(1000L)!!.imagePaths })
        assertFalse(photo.exists())
    }
}
