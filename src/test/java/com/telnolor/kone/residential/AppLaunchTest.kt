package com.telnolor.kone.residential

import com.jalveria.ito.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: ProjectApplication and MainActivity, as the manifest names them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {

    private val backend = BackendStandIn().seed().apply { start() }

    @After
    fun tearDown() = AppLauncher.stop(backend)

    @Test
    fun aLoggedOutStartShowsTheLoginScreen() {
        val activity = AppLauncher.launch().get()
        val nav = AppLauncher.navController(activity)
        AppLauncher.idleUntil { nav.currentDestination?.id == R.id.loginFragment }
        println("First screen: ${nav.currentDestination?.label ?: activity.resources.getResourceEntryName(nav.currentDestination!!.id)}")
    }
}
