package com.telnolor.kone.residential.interactors

import android.app.Application
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.ibm.cloud.appid.android.api.AppID
import com.ibm.cloud.appid.android.api.AuthorizationException
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.network.exception.AwsCognitoException
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.login.data.EmailStorage
import com.telnolor.kone.residential.interactors.impl.AuthTokenInteractorImpl
import com.telnolor.kone.residential.interactors.impl.AwsCognitoInteractorImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Sign-in through App ID and AWS Cognito (their stand-ins ask the backend stand-in), as the app wires them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest : KoinComponent {

    private val user = "resident@example.com"
    private val backend = BackendStandIn().seed(user, "Secret-123")
    private val context get() = RuntimeEnvironment.getApplication()

    private val appIdAuth = module {
        single<AuthManager> { AuthTokenInteractorImpl(get(), get(), get(), get(), get(), get()) }
    }
    private val awsAuth = module {
        single<AuthManager> { AwsCognitoInteractorImpl(get(), get(), get(), get(), get()) }
    }

    @Before
    fun setUp() {
        backend.start()
        runCatching { Amplify.addPlugin(AWSCognitoAuthPlugin()); Amplify.configure(context) }
        startKoin {
            androidContext(context)
            modules(module {
                single { AppID.getInstance().initialize(context, "tenant", "https://eu-gb.appid.cloud.ibm.com") }
                single { com.amplifyframework.kotlin.core.Amplify.Auth }
                single { SessionStorage(context) }
                single { EmailStorage(context) }
                single { LogoutReasonStorage(context) }
                single { EventTracker(context) }
            }, appIdAuth)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.shutdown()
    }

    private fun auth() = get<AuthManager>()

    @Test
    fun signsInWithAppIdThenWithCognitoAfterTheModuleSwitch() = runBlocking {
        val sessions = SessionStorage(context)
        try {
            auth().login(user, "wrong")
            fail("a wrong password must be refused")
        } catch (e: AuthorizationException) {
            assertEquals("The email or password that you entered is incorrect.", e.message)
        }
        assertFalse(auth().isAuthenticated())
        auth().login(user, "Secret-123")
        assertTrue(auth().isAuthenticated())
        val first = sessions.loadSession().accessToken
        auth().refreshToken()
        assertTrue(first != sessions.loadSession().accessToken)
        assertTrue(auth().getToken().startsWith("Bearer "))

        unloadKoinModules(appIdAuth)
        loadKoinModules(awsAuth)
        sessions.clearSession()
        try {
            auth().login(user, "wrong")
            fail("a wrong password must be refused")
        } catch (e: AwsCognitoException) {
            assertEquals("Incorrect username or password.", e.message)
        }
        auth().login(user, "Secret-123")
        assertEquals("Bearer ${sessions.loadSession().accessToken}", auth().getToken())
        assertEquals(user, EmailStorage(context).getEmail())
    }
}
