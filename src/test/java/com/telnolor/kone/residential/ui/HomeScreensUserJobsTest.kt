package com.telnolor.kone.residential.ui

import android.view.View
import android.webkit.WebView
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.telnolor.kone.residential.AppLauncher
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.main.MainActivity
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home screens' jobs (issue 9) from the running app: the real ProjectApplication against the backend stand-in.
 * The application builds its backend clients while it starts (before a test's fields), so the stand-in runs for the
 * whole class and each test has a resident (and home) of its own.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensUserJobsTest {

    companion object {
        private lateinit var backend: BackendStandIn
        private var residents = 0

        @JvmStatic @BeforeClass
        fun startBackend() { backend = BackendStandIn().apply { start() } }

        @JvmStatic @AfterClass
        fun stopBackend() = backend.shutdown()
    }

    @After
    fun tearDown() = AppLauncher.stop()

    /** Seeds a resident with a home of their own on the stand-in, stores their session as a sign-in does and starts the app. */
    private fun signedInMainScreen(): MainActivity {
        val user = "resident${++residents}@example.com"
        backend.seed(user, "Secret-123")
        val tokens = backend.signIn(user, "Secret-123")!!
        SessionStorage(RuntimeEnvironment.getApplication()).saveSession(Session(user, tokens["accessToken"].asString,
            tokens["expiresAt"].asLong, tokens["identityToken"].asString, user, tokens["refreshToken"].asString))
        val activity = AppLauncher.launch().get()
        AppLauncher.idleUntil { AppLauncher.navController(activity).currentDestination?.id == R.id.mainFragment }
        return activity
    }

    private fun openHelp(activity: MainActivity) {
        activity.findViewById<View>(R.id.toolbar_icon2)!!.performClick()
        AppLauncher.idleUntil { AppLauncher.navController(activity).currentDestination?.id == R.id.helpFragment }
    }

    @Test
    fun faqOfTheHelpPageOpensInTheWebPage() {
        val main = signedInMainScreen()
        openHelp(main)
        main.findViewById<View>(R.id.help_faqRow_constraintLayout)!!.performClick()
        AppLauncher.idleUntil { AppLauncher.navController(main).currentDestination?.id == R.id.webViewFragment }
        val page = { main.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }
        AppLauncher.idleUntil { page() != null }
        // the link the backend names for the FAQ in the phone's language
        assertEquals("Frequently asked questions (${Locale.getDefault().toLanguageTag()})", page())
    }
}
