package com.telnolor.kone.residential

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import com.google.android.material.textfield.TextInputLayout
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.login.R as LoginR
import androidx.work.impl.WorkManagerImpl
import androidx.navigation.fragment.NavHostFragment
import com.telnolor.kone.residential.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Starts the app as a user would (the real ProjectApplication of the manifest, then MainActivity) against
 * the backend stand-in, for tests without @Config(application = ...). Robolectric creates the application
 * before the test instance: start the backend in @BeforeClass (shut it down in @AfterClass); call [stop] in @After.
 */
object AppLauncher {

    /**
     * Call in @BeforeClass, before the first application is created: starts [backend] and returns its url. An exception
     * that a background thread throws once its test is over (a request still under way when Koin stopped) is printed
     * instead of reaching AppCenter's crash handler, which would end the test JVM.
     */
    fun startBackend(backend: BackendStandIn): String {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread: $e") }
        return backend.start()
    }

    fun launch(): ActivityController<MainActivity> {
        // the phone is online
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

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

    /** Clicks the view under [root] that shows [text], as a user's tap would (a disabled one can't be). */
    fun click(root: View, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        assertTrue("$text is enabled", found.single().isEnabled)
        found.single().performClick()
    }

    /** Signs [user] in on the login screen as a user would (types the fields, taps Sign in); returns when the main screen shows. */
    fun signIn(activity: MainActivity, user: String, password: String) {
        val nav = navController(activity)
        idleUntil { nav.currentDestination?.id == R.id.loginFragment }
        val screen = activity.findViewById<View>(LoginR.id.loginLayout)!!
        screen.findViewById<TextInputLayout>(LoginR.id.emailLayout)!!.editText!!.setText(user)
        screen.findViewById<TextInputLayout>(LoginR.id.passwordLayout)!!.editText!!.setText(password)
        click(screen, activity.getString(LoginR.string.login_button))
        idleUntil { nav.currentDestination?.id == R.id.mainFragment }
    }

    fun stop() {
        stopKoin()
        // WorkManager lives in static fields, which outlast the test's application: the next start initialises it anew
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
