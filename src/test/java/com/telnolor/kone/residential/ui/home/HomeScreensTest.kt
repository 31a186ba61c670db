package com.telnolor.kone.residential.ui.home

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jalveria.ito.core.elevator.LiftStateTrackingService
import com.omega_r.libs.omegarecyclerview.swipe_menu.SwipeDirection
import com.omega_r.libs.omegarecyclerview.swipe_menu.SwipeMenuLayout
import com.telnolor.kone.residential.AppLauncher
import com.telnolor.kone.residential.StartedAppTest
import com.telnolor.kone.residential.AppLauncher.idleUntil
import com.telnolor.kone.residential.AppLauncher.pick
import com.telnolor.kone.residential.AppLauncher.row
import com.telnolor.kone.residential.AppLauncher.waitFor
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.doorbell.DoorbellFragment
import com.telnolor.kone.residential.ui.feedback.FeedbackActivity
import com.telnolor.kone.residential.ui.feedback.FeedbackFragment
import com.telnolor.kone.residential.ui.help.HelpFacilityManagerFragment
import com.telnolor.kone.residential.ui.help.HelpFragment
import com.telnolor.kone.residential.ui.home.bulletin.ui.detail.BulletinDetailFragment
import com.telnolor.kone.residential.ui.home.bulletin.ui.list.BulletinFragment
import com.telnolor.kone.residential.ui.home.bulletin.ui.list.adapter.SwipeableBulletinAdapter
import com.telnolor.kone.residential.ui.main.MainFragment
import com.telnolor.kone.residential.ui.users.UsersFragment
import com.telnolor.kone.residential.ui.users.UsersKeysFragment
import com.telnolor.kone.residential.ui.webView.WebViewFragment
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The home screens' jobs from the running app: main shell, lift calls, bulletins, feedback, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest : StartedAppTest() {

    init { backend.liftStepMillis = 200 } // slow enough to see the status panel follow the lift

    private fun start() { activity = AppLauncher.startSignedIn(backend, user, "Secret-123") }

    private fun main(): MainFragment = AppLauncher.screen(activity)

    /** The screen the main screen's own navigation (bottom navigation) shows. */
    private fun tab(): Fragment? = (main().childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }

    private inline fun <reified F : Fragment> tabShows(): F {
        waitFor({ "tab ${tab()}" }) { tab() is F }
        return tab() as F
    }

    private fun home(): HomeFragment = tabShows()

    /** The home screen's content (the list of doors and lifts, a lift's control or the lift status). */
    private inline fun <reified F : Fragment> content(): F {
        val shown = { home().childFragmentManager.findFragmentById(R.id.home_element_frame)?.takeIf { it.view != null } }
        waitFor({ "content ${shown()}" }) { shown() is F }
        return shown() as F
    }

    @Test
    fun bottomNavigationAndFacilitySpinnerSwitchTheScreens() {
        // a second home: a flat in another building, where the resident is no admin
        backend.locations.add(backend.locations[0].deepCopy().asJsonObject.apply {
            addProperty("name", "Garden Court"); addProperty("kenNumber", "41000002")
            with(getAsJsonArray("permissions")[0].asJsonObject) {
                addProperty("id", "p2"); addProperty("facilityAdmin", false)
                getAsJsonArray("liftGroups")[0].asJsonObject.apply { addProperty("id", "lg2"); addProperty("name", "Lifts B") }
                getAsJsonArray("bulletins")[0].asJsonObject.addProperty("id", "b2")
                getAsJsonObject("access").getAsJsonArray("doors")[0].asJsonObject.apply { addProperty("id", "d2"); addProperty("serialNo", "00B2") }
                getAsJsonObject("visit").getAsJsonArray("intercoms")[0].asJsonObject.addProperty("id", "i2")
            }
        })
        start()
        val bar = main().binding.bottomNavigation
        content<HomeElementListFragment>()
        idleUntil { main().viewModel?.selectedFacilityPermission?.value != null } // a user taps once the home shows
        bar.findViewById<View>(R.id.usersFragment)!!.performClick()
        tabShows<UsersFragment>()
        bar.findViewById<View>(R.id.doorbellFragment)!!.performClick()
        tabShows<DoorbellFragment>()
        bar.findViewById<View>(R.id.homeFragment)!!.performClick()
        home()
        assertFalse(bar.menu.findItem(R.id.accessFragment).isVisible) // an admin manages users, not keys

        // the resident picks the other home in the spinner: its home screen shows, and its keys instead of users
        val spinner = main().binding.flowSpinner
        waitFor({ "spinner ${spinner.adapter?.count}" }) { spinner.adapter?.count == 2 && spinner.isEnabled }
        spinner.adapter.getDropDownView(0, null, spinner).performClick() // sorted by name: Garden Court first
        waitFor({ "lifts ${content<HomeElementListFragment>().viewModel?.elevatorUiModels?.value}" }) {
            ArrayList<View>().also { content<HomeElementListFragment>().binding.elevatorsRecyclerView.row<ElevatorAdapter.ViewHolder>(0).itemView
                .findViewsWithText(it, "Lifts B", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        assertEquals("Garden Court", (spinner.selectedView as TextView).text.toString().trim())
        idleUntil { main().viewModel?.selectedFacilityPermission?.value?.id == "p2" }
        assertFalse(bar.menu.findItem(R.id.usersFragment).isVisible)
        bar.findViewById<View>(R.id.accessFragment)!!.performClick()
        tabShows<UsersKeysFragment>()

        // paused and resumed under another screen (a call), the main screen still follows the homes once
        val observers = { LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(main().viewModel!!.facilityPermissions).let { it.javaClass.getMethod("size").invoke(it) } }
        val before = observers()
        AppLauncher.controller.pause().resume()
        assertEquals(before, observers())
    }

    /** Runs the lift-state service the app asked to start, as the OS would. */
    private fun runLiftStateService() {
        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = null
        idleUntil { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component!!.className == LiftStateTrackingService::class.java.name }.also { started = it } != null }
        Robolectric.buildService(LiftStateTrackingService::class.java, started).create().startCommand(0, 1)
    }

    private fun openLiftControl(): HomeElevatorControlFragment {
        content<HomeElementListFragment>().binding.elevatorsRecyclerView.row<ElevatorAdapter.ViewHolder>(0).binding.root.performClick()
        return content<HomeElevatorControlFragment>().also { control -> idleUntil { control.binding.hourPicker.displayedValues != null } }
    }

    /** Follows the status panel until it shows the call from [from] to [to], then until the lift has arrived (the panel closes). */
    private fun followCall(from: String, to: String) {
        runLiftStateService()
        val panel = content<FragmentLiftStatusPanel>()
        val text = { id: Int -> panel.view?.findViewById<TextView>(id)?.text?.toString() }
        waitFor({ "panel ${text(R.id.tvFromFloor)} -> ${text(R.id.tvToFloor)} at ${text(R.id.tvCurrentFloor)}" }) {
            text(R.id.tvFromFloor) == from && text(R.id.tvToFloor) == to }
        content<HomeElementListFragment>()
    }

    private fun favourite(position: Int) = permission().getAsJsonArray("liftGroups")[0].asJsonObject.getAsJsonArray("favouriteCalls")
        .map { it.asJsonObject }.singleOrNull { it["position"].asInt == position }

    @Test
    fun liftIsCalledForTheChosenFloorsAndTheStatusFollowsItToItsEnd() {
        start()
        val control = openLiftControl()
        assertFalse(control.binding.homeElevatorControlConfirmButton.isEnabled) // the same floor twice is no call
        control.binding.hourPicker.pick("0")
        control.binding.minutePicker.pick("4")
        control.binding.homeElevatorControlConfirmButton.performClick()
        followCall("0", "4")
        assertEquals("4", favourite(3)!!["destination"].asString) // the last call is kept as the fourth favourite
    }

    @Test
    fun favouriteIsEditedAndCalled() {
        start()
        val control = openLiftControl()
        assertEquals("+", control.binding.homeElevatorControlFavourite1Button.text) // an empty favourite
        // a long press edits a favourite; cancel leaves it alone
        control.binding.homeElevatorControlFavourite2Button.performLongClick()
        assertFalse(control.binding.homeElevatorControlFavourite1Button.isEnabled)
        control.binding.homeElevatorControlCancelButton.performClick()
        assertTrue(control.binding.homeElevatorControlFavourite1Button.isEnabled)
        assertEquals("+", control.binding.homeElevatorControlFavourite2Button.text)
        control.binding.homeElevatorControlFavourite1Button.performLongClick()
        control.binding.hourPicker.pick("2")
        control.binding.minutePicker.pick("5")
        control.binding.homeElevatorControlConfirmButton.performClick()
        waitFor({ "favourite ${control.binding.homeElevatorControlFavourite1Button.text}" }) {
            control.binding.homeElevatorControlFavourite1Button.text == "2 -> 5" && control.binding.homeElevatorControlFavourite1Button.isEnabled }
        assertEquals("5", favourite(0)!!["destination"].asString)

        control.binding.homeElevatorControlFavourite1Button.performClick()
        followCall("2", "5")
    }

    private fun bulletin(): JsonObject? = permission().getAsJsonArray("bulletins").firstOrNull()?.asJsonObject

    private fun online(on: Boolean) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Taps with [tap] and confirms the dialog it opens. */
    private fun confirm(tap: () -> Unit) {
        val before = ShadowDialog.getLatestDialog()
        tap()
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it is AlertDialog } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theOneFavouriteLiftGroupOpensOnTheHomeOfAResidentWithoutSmartphoneKey() {
        with(permission()) {
            getAsJsonObject("settings").addProperty("smartphoneKey", false)
            getAsJsonArray("liftGroups").add(getAsJsonArray("liftGroups")[0].deepCopy().asJsonObject.apply {
                addProperty("id", "lg2"); addProperty("name", "Lifts B"); addProperty("favourite", true) })
        }
        start()
        waitFor({ "lift group ${content<HomeElevatorControlFragment>().viewModel?.liftGroup?.value?.id}" }) {
            content<HomeElevatorControlFragment>().viewModel?.liftGroup?.value?.id == "lg2" }
    }

    @Test
    fun bulletinsAreMarkedReadOpenedAndDeleted() {
        start()
        val list = { (home().childFragmentManager.findFragmentById(R.id.home_bulletin_fragment) as BulletinFragment).binding.recyclerView }
        val row = { list().row<SwipeableBulletinAdapter.ViewHolder>(0) }
        val text = { id: Int -> row().itemView.findViewById<TextView>(id)!! }
        assertEquals("Sauna", text(R.id.bulletinItem_title_textView).text)

        // swiping right shows the read button
        (row().itemView as SwipeMenuLayout).openMenu(SwipeDirection.RIGHT)
        text(R.id.bulletinItem_markAsRead_button).performClick()
        idleUntil { bulletin()!!["read"].asBoolean }
        waitFor({ "button ${text(R.id.bulletinItem_markAsRead_button).text}" }) {
            text(R.id.bulletinItem_markAsRead_button).text == activity.getString(R.string.home_bulletin_list_item_mark_as_unread_text) }
        (row().itemView as SwipeMenuLayout).openMenu(SwipeDirection.RIGHT)
        text(R.id.bulletinItem_markAsRead_button).performClick()
        idleUntil { !bulletin()!!["read"].asBoolean }

        // a tap opens the bulletin, which marks it read
        val detail = AppLauncher.open<BulletinDetailFragment>(activity, R.id.bulletinDetailFragment) { row().itemView.findViewById<View>(R.id.bulletinItem_container_constraintLayout)!!.performClick() }
        assertEquals("The sauna is closed on Monday.", detail.requireView().findViewById<TextView>(R.id.bulletinDetail_message_textView)!!.text.toString().trim())
        idleUntil { bulletin()!!["read"].asBoolean }
        // offline, its remove button keeps it and says why
        online(false)
        confirm { detail.requireView().findViewById<View>(R.id.bulletinDetail_delete_button)!!.performClick() }
        waitFor({ "banner" }) { ArrayList<View>().also { detail.binding.banner.findViewsWithText(it,
            activity.getString(R.string.general_noPhoneConnection_ErrorMessage), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        assertNotNull(bulletin())
        online(true)
        AppLauncher.open<MainFragment>(activity, R.id.mainFragment) { activity.onBackPressedDispatcher.onBackPressed() }

        // swiping left shows the delete button; the dialog asks first
        (row().itemView as SwipeMenuLayout).openMenu(SwipeDirection.LEFT)
        confirm { row().itemView.findViewById<Button>(R.id.bulletinItem_delete_button)!!.performClick() }
        idleUntil { bulletin() == null }
        idleUntil { list().adapter!!.itemCount == 0 }
    }

    @Test
    fun helpPageSendsFeedbackAndListsTheFacilityManagers() {
        start()
        val help = AppLauncher.open<HelpFragment>(activity, R.id.helpFragment) { main().binding.actionButton.performClick() }
        help.requireView().findViewById<View>(R.id.help_feedbackRow_constraintLayout)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, opened.component!!.className)

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, opened).setup().get()
        val screen = { feedback.supportFragmentManager.fragments.single() as FeedbackFragment }
        // the form shows once its definition and the user's data (sent along) are loaded
        idleUntil { feedback.findViewById<View>(R.id.feedback_form_scrollView)?.visibility == View.VISIBLE &&
            feedback.findViewById<TextView>(R.id.feedback_title_textView)!!.text.toString() == "Feedback" &&
            screen().viewModel?.userAndDeviceData?.value?.data != null }
        feedback.findViewById<View>(R.id.feedback_smiley_happy_button)!!.performClick()
        feedback.findViewById<TextView>(R.id.feedback_comment_editText)!!.text = "Doors open fast"
        feedback.findViewById<View>(R.id.feedback_send_button)!!.performClick()
        idleUntil { backend.feedback.isNotEmpty() }
        val sent = backend.feedback.last()["feedbackData"].asJsonObject
        assertEquals("1", sent["sentiment"].asString)
        assertEquals("Doors open fast", sent["comment"].asString)
        idleUntil { feedback.findViewById<View>(R.id.feedback_thanks_constraintLayout)!!.visibility == View.VISIBLE }

        // the help page lists the facility manager of each location
        val managers = AppLauncher.open<HelpFacilityManagerFragment>(activity, R.id.helpFacilityManagerFragment) {
            help.requireView().findViewById<View>(R.id.help_facilityManagerRow_constraintLayout)!!.performClick() }
        val manager = managers.binding.recyclerView.row<RecyclerView.ViewHolder>(0).itemView
        for (text in listOf("Maria Manager", "Harbour House"))
            assertTrue(text, ArrayList<View>().also { manager.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
    }

    @Test
    fun faqOfTheHelpPageOpensInTheWebPage() {
        start()
        val help = AppLauncher.open<HelpFragment>(activity, R.id.helpFragment) { main().binding.actionButton.performClick() }
        AppLauncher.open<WebViewFragment>(activity, R.id.webViewFragment) { help.requireView().findViewById<View>(R.id.help_faqRow_constraintLayout)!!.performClick() }
        val page = { activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }
        idleUntil { page() != null }
        // the link the backend names for the FAQ in the phone's language
        assertEquals("Frequently asked questions (${Locale.getDefault().toLanguageTag()})", page())
    }
}
