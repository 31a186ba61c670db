package com.telnolor.kone.residential

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.jalveria.ito.backend.BackendStandIn
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: ProjectApplication and MainActivity, as the manifest names them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {

    companion object {
        private val backend = BackendStandIn().seed("resident@example.com", "Secret-123")

        @BeforeClass @JvmStatic
        fun startBackend() { backend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun aLoggedOutStartShowsTheLoginScreen() {
        val activity = AppLauncher.launch().get()
        val nav = AppLauncher.navController(activity)
        AppLauncher.idleUntil { nav.currentDestination?.id == R.id.loginFragment }
        println("First screen: ${activity.resources.getResourceEntryName(nav.currentDestination!!.id)}")
    }

    @Test
    fun aUserSignsInOnTheLoginScreenAndReachesTheMainScreen() {
        val activity = AppLauncher.launch().get()
        val nav = AppLauncher.navController(activity)
        AppLauncher.idleUntil { nav.currentDestination?.id == R.id.loginFragment }

        val screen = activity.findViewById<View>(com.jalveria.ito.login.R.id.loginLayout)!!
        screen.findViewById<TextInputLayout>(com.jalveria.ito.login.R.id.emailLayout)!!.editText!!.setText("resident@example.com")
        screen.findViewById<TextInputLayout>(com.jalveria.ito.login.R.id.passwordLayout)!!.editText!!.setText("Secret-123")
        AppLauncher.click(screen, activity.getString(com.jalveria.ito.login.R.string.login_button))

        AppLauncher.idleUntil { nav.currentDestination?.id == R.id.mainFragment }
    }
}
