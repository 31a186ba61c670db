package com.telnolor.kone.residential

import com.jalveria.ito.backend.BackendStandIn
import com.telnolor.kone.residential.push.ResidentialPushIntentService
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Jobs of the started, signed-in app: push messages (FCM service), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartedAppJobsTest {

    companion object {
        private const val USER = "resident@example.com"
        private val backend = BackendStandIn().seed(USER, "Secret-123")

        @BeforeClass @JvmStatic
        fun startBackend() { AppLauncher.startBackend(backend) }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    private lateinit var service: ResidentialPushIntentService

    @Before
    fun signIn() {
        AppLauncher.signIn(AppLauncher.launch().get(), USER, "Secret-123")
        service = Robolectric.buildService(ResidentialPushIntentService::class.java).create().get()
    }

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun aNewPushTokenIsRegisteredOnTheBackend() {
        service.onNewToken("fcm-token-2")
        generateSequence { backend.server.takeRequest(10, TimeUnit.SECONDS) }
            .first { it.path!!.endsWith("PushNotificationToken") && "fcm-token-2" in it.body.readUtf8() }
    }
}
