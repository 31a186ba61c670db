package com.telnolor.kone.residential

import com.telnolor.kone.residential.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: ProjectApplication and MainActivity, as the manifest names them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest : StartedAppTest() {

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
    fun anInvitedUserIsActivatedAtSignInAndTheLoadingScreenStoresTheirHome() {
        permission().getAsJsonArray("users")[0].asJsonObject.addProperty("status", "INVITED") // not activated yet
        val activity = AppLauncher.launch().get()
        AppLauncher.moveToCognito(backend, user, "Secret-123")
        AppLauncher.grantAll()
        val shown = mutableListOf<Int>()
        AppLauncher.navController(activity).addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        AppLauncher.signIn(activity, user, "Secret-123")
        assertTrue("shown: ${shown.map(activity.resources::getResourceEntryName)}", R.id.loadingFragment in shown)
        val main = AppLauncher.screen<MainFragment>(activity)
        AppLauncher.idleUntil { main.viewModel?.selectedFacilityPermission?.value?.id == "p1" }
    }
}
