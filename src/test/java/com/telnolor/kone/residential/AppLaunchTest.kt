package com.telnolor.kone.residential

import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.WizardData
import com.telnolor.kone.residential.ui.main.MainActivity
import com.telnolor.kone.residential.ui.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start: ProjectApplication and MainActivity, as the manifest names them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest : StartedAppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val koin get() = object : KoinComponent {}.getKoin()

    @Test
    fun aLoggedOutStartShowsTheLoginScreen() {
        val activity = AppLauncher.launch().get()
        val nav = AppLauncher.navController(activity)
        AppLauncher.idleUntil { nav.currentDestination?.id == R.id.loginFragment }
        println("First screen: ${activity.resources.getResourceEntryName(nav.currentDestination!!.id)}")
    }

    @Test
    fun aUserSignsInOnTheLoginScreenAndReachesTheMainScreenWithTheirHome() {
        val activity = AppLauncher.startSignedIn(backend, "resident@example.com", "Secret-123")
        assertEquals(R.id.mainFragment, AppLauncher.navController(activity).currentDestination?.id)
        val main = AppLauncher.screen<MainFragment>(activity)
        AppLauncher.idleUntil { main.viewModel?.selectedFacilityPermission?.value?.id == "p1" } // the account's data came with the sign-in
    }

    @Test
    fun aSignedInUserWhoseDataIsNotStoredSeesTheLoadingScreenWhichStoresTheirHome() {
        AppLauncher.startSignedIn(backend, user, "Secret-123")
        // the app's database is built anew (as after an update): the session stays, the stored data is gone
        runBlocking(Dispatchers.IO) { koin.get<AppDatabase>().clearAllTables() }
        val opened = Robolectric.buildActivity(MainActivity::class.java).create() // the app is opened again
        val shown = mutableListOf<Int>()
        AppLauncher.navController(opened.get()).addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        val activity = opened.start().postCreate(null).resume().visible().get()
        AppLauncher.waitFor({ "shown: ${shown.map(activity.resources::getResourceEntryName)}" }) {
            R.id.loadingFragment in shown && AppLauncher.navController(activity).currentDestination?.id == R.id.mainFragment }
        val main = AppLauncher.screen<MainFragment>(activity)
        AppLauncher.idleUntil { main.viewModel?.selectedFacilityPermission?.value?.id == "p1" }
    }

    @Test
    fun aNewUserWithNothingGrantedIsLedThroughTheWizardToTheMainScreen() {
        val activity = AppLauncher.launch().get()
        OkHttpClient().newCall(Request.Builder().url(backend.server.url("/api/v2.2/app/user/password"))
            .put("""{"username":"$user","oldPassword":"Secret-123","newPassword":"Secret-123"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // what the phone's activation leaves for a new user: the setup wizard is due
        runBlocking(Dispatchers.IO) { koin.get<ResidentialDataStore>().saveWizardData(WizardData(requiredOnboardingWizard = true)) }
        AppLauncher.signIn(activity, user, "Secret-123", until = R.id.wizardFragment)

        for (button in listOf(R.string.microphonePermissionButton, R.string.cameraPermissionButton, R.string.locationPermissionButton)) {
            tap(activity, activity.getString(button))
            val request = shadowOf(activity).lastRequestedPermission // the system's dialog: the user allows
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        tap(activity, activity.getString(R.string.permission_not_now), on = activity.getString(R.string.batteryOptimizationButton))
        tap(activity, activity.getString(R.string.keyTagActivationLater))
        tap(activity, activity.getString(R.string.wizard_summary_lets_go))

        AppLauncher.idleUntil { AppLauncher.navController(activity).currentDestination?.id == R.id.mainFragment }
        val main = AppLauncher.screen<MainFragment>(activity)
        AppLauncher.idleUntil { main.viewModel?.selectedFacilityPermission?.value?.id == "p1" }
    }

    /** Taps the button that shows [text] once it shows on the screen that shows [on]. */
    private fun tap(activity: MainActivity, text: String, on: String = text) {
        val nav = AppLauncher.navController(activity)
        fun buttons(text: String) = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .filter { it is Button && it.isShown }
        AppLauncher.waitFor({ "no $text at ${nav.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }}" }) {
            buttons(on).isNotEmpty() && buttons(text).size == 1 }
        buttons(text).single().performClick()
    }
}
