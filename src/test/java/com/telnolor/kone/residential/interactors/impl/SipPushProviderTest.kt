package com.telnolor.kone.residential.interactors.impl

import android.app.Application
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.data.entities.data.SipAccount
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.model.user.RegisterSipPushNotificationRequest
import com.jalveria.ito.core.tochange.TimeUtil
import com.telnolor.kone.residential.data.entities.Settings
import com.telnolor.kone.residential.data.entities.SipAccountRegistration
import com.telnolor.kone.residential.push.VoipPushEventLogger
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import java.lang.reflect.Proxy

/** The phone's SIP accounts kept registered for VoIP pushes under the current push token (SipPushProviderInteractorImpl). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SipPushProviderTest {

    private var registrations = listOf<SipAccountRegistration>()
    private val server = mutableListOf<String>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun staleRegistrationsAreDeletedAndNewAccountsRegisteredUnderTheCurrentToken() = runBlocking {
        val old = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L
        // 1001 registered under an old token, 1003 no longer an account of the phone (its deletion fails: kept for 2 days)
        registrations = listOf(SipAccountRegistration("1001", "old", old), SipAccountRegistration("1003", "new", System.currentTimeMillis()))
        val store = fake<ResidentialDataStore> { name, args ->
            when (name) {
                "getSipAccountRegistrations" -> registrations
                "setSipAccountRegistrations" -> { @Suppress("UNCHECKED_CAST") registrations = (args[0] as List<SipAccountRegistration>).toList(); Unit }
                "loadSettings" -> Settings(pushToken = "new")
                "loadSipAccounts" -> listOf(SipAccount("p1", "1001", "pw", "sip.example.test", 5060), SipAccount("p1", "1002", "pw", "sip.example.test", 5060))
                "loadAppSettings" -> Data.AppSettings(null, null, null, false, null, null)
                else -> error("data store: $name")
            }
        }
        val users = fake<UserService> { name, args ->
            when (name) {
                "registerSipPushNotificationToken" -> (args[0] as RegisterSipPushNotificationRequest).let {
                    server += "register ${it.sipAccount} ${it.token}"; Response.success(204, Unit)
                }
                "deleteSipPushNotificationToken" -> {
                    server += "delete ${args[0]} ${args[1]}"
                    if (args[0] == "1001") Response.success(204, Unit) else Response.error<Unit>(500, "".toResponseBody())
                }
                else -> error("user service: $name")
            }
        }
        val interactor = SipPushProviderInteractorImpl(VoipPushEventLogger(EventTracker(RuntimeEnvironment.getApplication())), users, store,
            MobileVideoInteractorImpl(store), TimeUtil())

        interactor.registerSipPush()

        assertEquals(listOf("delete 1001 old", "delete 1003 new", "register 1001 new", "register 1002 new"), server)
        assertEquals(listOf("1003 new", "1001 new", "1002 new"), registrations.map { "${it.sipNumber} ${it.fireBasePushToken}" })
    }
}
