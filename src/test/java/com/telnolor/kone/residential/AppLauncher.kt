package com.telnolor.kone.residential

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalveria.ito.core.tochange.PermissionHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.navigation.NavController
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.provider.FirebaseInitProvider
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
        // the manifest's content providers start with the app's process on a phone; Robolectric starts none
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${RuntimeEnvironment.getApplication().packageName}.firebaseinitprovider")
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The started app's activity, to hand it what the OS would (a launch of the running app: newIntent). */
    lateinit var controller: ActivityController<MainActivity>

    /** Turns the wheel to [value], as a swipe does (the picker tells its listener). */
    fun NumberPicker.pick(value: String) = NumberPicker::class.java
        .getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
        .apply { isAccessible = true }.invoke(this, displayedValues.indexOf(value), true)

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navMainFragment) as NavHostFragment).navController

    /** Runs the main looper (and lets the app's background work finish) until [done] holds. */
    fun idleUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) {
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

    /** Signs [user] in on the login screen as a user would (types the fields, taps Sign in); returns when [until] (the main screen) shows. */
    fun signIn(activity: MainActivity, user: String, password: String, until: Int = R.id.mainFragment) {
        val nav = navController(activity)
        idleUntil { nav.currentDestination?.id == R.id.loginFragment }
        val screen = activity.findViewById<View>(LoginR.id.loginLayout)!!
        screen.findViewById<TextInputLayout>(LoginR.id.emailLayout)!!.editText!!.setText(user)
        screen.findViewById<TextInputLayout>(LoginR.id.passwordLayout)!!.editText!!.setText(password)
        click(screen, activity.getString(LoginR.string.login_button))
        waitFor({ "at ${nav.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }}" }) { nav.currentDestination?.id == until }
    }

    /** Moves [user]'s account from App ID to Cognito, as the migration's password change does. */
    fun moveToCognito(backend: BackendStandIn, user: String, password: String) =
        OkHttpClient().newCall(Request.Builder().url(backend.server.url("/api/v2.2/app/user/password"))
            .put("""{"username":"$user","oldPassword":"$password","newPassword":"$password"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

    /** Grants the permissions the doors and calls need and turns the battery screen off, as on a phone set up before. */
    fun grantAll() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionHandler.accessPermissions() + PermissionHandler.videoCallPermissions()).toTypedArray())
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    /**
     * Starts the app and signs [user] of [backend] in, as an account already moved to Cognito (LoginJobsTest's migrated():
     * an App ID account in phase 4 takes the migration way, which fetches no data), with the permissions the doors and calls
     * need granted and no battery screen; returns once the main screen shows.
     */
    fun startSignedIn(backend: BackendStandIn, user: String, password: String): MainActivity {
        val activity = launch().also { controller = it }.get()
        moveToCognito(backend, user, password)
        grantAll()
        signIn(activity, user, password)
        idleUntil { screen<Fragment>(activity).view != null }
        return activity
    }

    /** The screen the main navigation host shows. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> screen(activity: MainActivity): F =
        (activity.supportFragmentManager.findFragmentById(R.id.navMainFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as F

    /** Taps with [tap] and waits until [destination] shows its view; [state] tells what showed instead. */
    fun <F : Fragment> open(activity: MainActivity, destination: Int, state: () -> String = { "" }, tap: () -> Unit): F {
        tap()
        val nav = navController(activity)
        waitFor({ "at ${nav.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }} ${state()}" }) {
            nav.currentDestination?.id == destination && screen<Fragment>(activity).view != null }
        return screen(activity)
    }

    /** The row at [position], once the list shows it. */
    fun <H : RecyclerView.ViewHolder> RecyclerView.row(position: Int): H {
        waitFor({ "items=${adapter?.itemCount} children=$childCount h=$height w=$width shown=$isShown" }) { findViewHolderForAdapterPosition(position) != null }
        @Suppress("UNCHECKED_CAST") return findViewHolderForAdapterPosition(position) as H
    }

    /** [idleUntil], telling [state] when it times out. */
    fun waitFor(state: () -> String, done: () -> Boolean) = try { idleUntil(done = done) } catch (e: AssertionError) { throw AssertionError(state(), e) }

    fun stop() {
        stopKoin()
        // WorkManager lives in static fields, which outlast the test's application: the next start initialises it anew
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
