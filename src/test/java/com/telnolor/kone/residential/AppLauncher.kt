package com.telnolor.kone.residential

import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalveria.ito.backend.BackendStandIn
import com.telnolor.kone.residential.ui.main.MainActivity
import org.junit.Assert.fail
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as a user would (the real ProjectApplication of the manifest, then MainActivity) against
 * the backend stand-in, for tests without @Config(application = ...). Start the backend before the
 * application is created (i.e. in a field initialiser), call [stop] in @After.
 */
object AppLauncher {

    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navMainFragment) as NavHostFragment).navController

    /** Runs the main looper (and lets the app's background work finish) until [done] holds. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting") else Thread.sleep(20)
        }
    }

    fun stop(backend: BackendStandIn) {
        stopKoin()
        backend.shutdown()
    }
}
