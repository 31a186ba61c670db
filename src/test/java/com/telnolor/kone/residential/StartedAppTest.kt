package com.telnolor.kone.residential

import com.jalveria.ito.backend.BackendStandIn
import com.telnolor.kone.residential.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * A test of the started app (see [AppLauncher]): one backend stand-in for the class, started before Robolectric creates
 * the application, seeded afresh for each test; the app is stopped after each test.
 */
abstract class StartedAppTest {

    companion object {
        const val user = "resident@example.com"
        lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() { backend = BackendStandIn(); AppLauncher.startBackend(backend) }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    lateinit var activity: MainActivity
    val isStarted get() = ::activity.isInitialized

    init { while (backend.locations.size() > 0) backend.locations.remove(0); backend.seed(user, "Secret-123") } // each test starts afresh

    @After
    fun tearDown() = AppLauncher.stop()

    /** The account's permission in its first location, as the backend holds it. */
    fun permission() = backend.locations[0].asJsonObject.getAsJsonArray("permissions")[0].asJsonObject
}
