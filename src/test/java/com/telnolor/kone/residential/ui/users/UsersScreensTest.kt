package com.telnolor.kone.residential.ui.users

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonParser
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.telnolor.kone.residential.AppLauncher
import org.koin.core.KoinComponent
import com.telnolor.kone.residential.StartedAppTest
import com.telnolor.kone.residential.AppLauncher.row
import com.telnolor.kone.residential.AppLauncher.waitFor
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.main.MainFragment
import com.telnolor.kone.residential.ui.users.doors.UsersDoorSelectorFragment
import com.telnolor.kone.residential.ui.users.doors.UsersDoorSelectorGroupsAdapter
import com.telnolor.kone.residential.ui.users.keycode.KeyCodeSectionFragment
import com.telnolor.kone.residential.ui.users.keytag.KeyTagSectionFragment
import com.telnolor.kone.residential.ui.users.koneflow.KoneFlowSectionFragment
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The users jobs from the running app: the main screen's bottom navigation opens the users tab; each job as an admin does it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UsersScreensTest : StartedAppTest() {

    private val zone = TimeZone.getDefault()
    @After fun restoreTheZone() = TimeZone.setDefault(zone)

    private fun users() = permission().getAsJsonArray("users").map { it.asJsonObject }
    private fun remoteUser(email: String) = users().firstOrNull { it["email"]?.asString == email }

    /** A user of the facility, as another admin's app left it in the backend. */
    private fun addRemoteUser(json: String) = permission().getAsJsonArray("users").add(JsonParser().parse(json).asJsonObject)

    private fun keyCode(daysFromNow: Int): String {
        fun date(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
            .let { """{"day":${it.get(Calendar.DAY_OF_MONTH)},"month":${it.get(Calendar.MONTH) + 1},"year":${it.get(Calendar.YEAR)}}""" }
        return """{"code":"4711","validity":{"from":${date(daysFromNow - 3)},"to":${date(daysFromNow)},"timeZone":"Europe/Helsinki"}}"""
    }

    private fun <F : Fragment> Fragment.child(id: Int): F {
        waitFor({ "no view in $id of $this" }) { childFragmentManager.findFragmentById(id)?.view != null }
        @Suppress("UNCHECKED_CAST") return childFragmentManager.findFragmentById(id) as F
    }

    /** Waits until a view showing [text] is shown under [root]. */
    private fun shows(root: View, text: String) = waitFor({ "'$text' not shown" }) { on(root, text) }

    private fun on(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

    /** Signs in and opens the users tab of the bottom navigation. */
    private fun openUsers(): UsersListFragment {
        activity = AppLauncher.startSignedIn(backend, user, "Secret-123")
        return usersTab()
    }

    private fun usersTab(): UsersListFragment {
        val main = AppLauncher.screen<MainFragment>(activity)
        val host = main.child<NavHostFragment>(R.id.navHostFragment)
        waitFor({ "at ${host.navController.currentDestination}" }) { // the tab is tapped once the main screen has settled
            val tab = main.binding.bottomNavigation.findViewById<View>(R.id.usersFragment)
            if (host.navController.currentDestination?.id != R.id.usersFragment && tab?.isShown == true) tab.performClick()
            (host.childFragmentManager.primaryNavigationFragment as? UsersFragment)?.view != null
        }
        return (host.childFragmentManager.primaryNavigationFragment as UsersFragment).child(R.id.users_details_content_fragment)
    }

    private fun titles(list: UsersListFragment) = list.binding.usersRecyclerView.let { r ->
        (0 until r.adapter!!.itemCount).map { r.row<UserAdapter.ViewHolder>(it).binding.usersItemTitleTextView.text.toString() } }

    /** Taps the row of [name] in the users list and returns the user's screen. */
    private fun <F : Fragment> openUser(list: UsersListFragment, name: String): F {
        val r = list.binding.usersRecyclerView
        waitFor({ "rows ${r.adapter?.itemCount}" }) { (r.adapter?.itemCount ?: 0) > 0 }
        val row = r.row<UserAdapter.ViewHolder>(titles(list).indexOfFirst { it.startsWith(name) })
        val details = AppLauncher.open<UsersDetailsFragment>(activity, R.id.userDetailsFragment) { row.binding.root.performClick() }
        return details.child(R.id.users_details_content_fragment)
    }

    private fun backAtTheList() = waitFor({ "at ${activity.resources.getResourceEntryName(AppLauncher.navController(activity).currentDestination!!.id)}" }) {
        AppLauncher.navController(activity).currentDestination?.id == R.id.mainFragment }

    private fun positiveButtonOfTheDialog() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun usersTabListsTheUsersAsTheBackendHoldsThem() {
        addRemoteUser("""{"id":"u2","email":"robin@example.com","name":"Robin Guest","admin":false,"status":"INVITED","doors":[{"id":"d1","name":"Main entrance"}]}""")
        addRemoteUser("""{"id":"u3","name":"Bea Tag","status":"ACTIVE","keyTags":[{"name":"Blue","serial":"0A0A0A0A"}]}""")
        val list = openUsers()
        val r = list.binding.usersRecyclerView
        waitFor({ "rows ${r.adapter?.itemCount}" }) { r.adapter?.itemCount == 3 }
        assertEquals(listOf("Alex Resident", "Bea Tag", "Robin Guest"), titles(list).map { it.removeSuffix(" " + activity.getString(R.string.user_meLabel)) })
        val robin = r.row<UserAdapter.ViewHolder>(2).binding.usersItemNotesTextView
        assertEquals(activity.getString(R.string.user_invatationSendLabel), robin.text.toString().trim())
    }

    @Test
    fun addUserAsksForNameValidEmailAndOneKeyThenSavesWithTheChosenDoor() {
        val list = openUsers()
        val add = list.view!!.findViewById<View>(R.id.users_add_imageView)!!.parent as View
        waitFor({ "add user hidden" }) { add.isShown }
        val details = AppLauncher.open<UsersDetailsFragment>(activity, R.id.usersAddFragment) { add.performClick() }
        val form = details.child<UsersAddFragment>(R.id.users_details_content_fragment)
        val flow = form.child<KoneFlowSectionFragment>(R.id.users_koneFlow_section_fragment)
        fun saveRefusedWith(error: Int) { form.binding.helpButton.performClick(); shows(form.binding.banner, activity.getString(error)) }

        saveRefusedWith(R.string.error_user_name_blank)
        form.binding.nameInput.setText("Sam Neighbour")
        flow.binding.enableSwitch.isChecked = true
        flow.binding.usersKoneFlowSectionEMailEditText.setText("sam@")
        saveRefusedWith(R.string.error_email_not_valid)
        flow.binding.enableSwitch.isChecked = false
        saveRefusedWith(R.string.error_user_without_permission)
        flow.binding.enableSwitch.isChecked = true
        flow.binding.usersKoneFlowSectionEMailEditText.setText("sam@example.com")

        // a PIN code for the days the admin taps in the picker (10 to 12 June 2030), on a phone whose zone is behind UTC
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val pin = form.child<KeyCodeSectionFragment>(R.id.users_keyCode_section_fragment)
        pin.binding.enableSwitch.isChecked = true
        pin.binding.continueButton.performClick()
        val picker = pin.childFragmentManager.let { m -> waitFor({ "no date picker" }) { m.findFragmentByTag(MaterialDatePicker::class.java.simpleName)?.view != null }
            m.findFragmentByTag(MaterialDatePicker::class.java.simpleName) as MaterialDatePicker<*> }
        val days = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker) as DateSelector<*>
        for (day in listOf(10, 12)) days.select(Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(2030, Calendar.JUNE, day) }.timeInMillis)
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()

        // the doors the new user may open
        form.binding.saveButton.performClick()
        val doors = details.childFragmentManager.let { m -> waitFor({ "no door list" }) { m.findFragmentByTag("doorSelection")?.view != null }; m.findFragmentByTag("doorSelection") as UsersDoorSelectorFragment }
        doors.binding.recyclerView.row<UsersDoorSelectorGroupsAdapter.ViewHolder>(0).binding.rootLayout.performClick()
        doors.binding.addButton.performClick()
        waitFor({ "door list still open" }) { details.childFragmentManager.findFragmentByTag("doorSelection") == null }

        form.binding.helpButton.performClick()
        backAtTheList()
        val sam = remoteUser("sam@example.com")!!
        assertEquals("Sam Neighbour", sam["name"].asString)
        assertEquals("INVITED", sam["status"].asString)
        assertEquals(listOf("d1"), sam.getAsJsonArray("doors").map { it.asJsonObject["id"].asString })
        waitFor({ "Sam not listed" }) { titles(usersTab()).any { it.startsWith("Sam Neighbour") } }
        val validity = sam.getAsJsonObject("keyCode").getAsJsonObject("validity")
        assertEquals("America/New_York", validity["timeZone"].asString)
        assertEquals(listOf(10, 12), listOf("from", "to").map { validity.getAsJsonObject(it)["day"].asInt })
    }

    @Test
    fun userIsRenamedRemovedAndSmartphoneKeySwitched() {
        addRemoteUser("""{"id":"u2","email":"robin@example.com","name":"Robin Guest","admin":false,"status":"INVITED","doors":[{"id":"d1","name":"Main entrance"}]}""")
        addRemoteUser("""{"id":"u3","name":"Bea Tag","status":"ACTIVE","doors":[{"id":"d1","name":"Main entrance"}]}""")
        val keys = openUser<UsersKeysFragment>(openUsers(), "Robin Guest")
        keys.binding.editButton.performClick()
        keys.binding.nameEdit.setText("Robin G.")
        keys.binding.infoButton.performClick()
        backAtTheList()
        assertEquals("Robin G.", remoteUser("robin@example.com")!!["name"].asString)

        val again = openUser<UsersKeysFragment>(usersTab(), "Robin G.")
        again.binding.deleteButton.performClick()
        positiveButtonOfTheDialog()
        backAtTheList()
        assertEquals(null, remoteUser("robin@example.com"))
        assertTrue(titles(usersTab()).none { it.startsWith("Robin") })

        // a user another admin removed meanwhile: the removal fails, the screen says so and stays
        val gone = openUser<UsersKeysFragment>(usersTab(), "Bea Tag")
        permission().getAsJsonArray("users").let { list -> list.remove(list.first { it.asJsonObject["id"].asString == "u3" }) }
        gone.binding.deleteButton.performClick()
        positiveButtonOfTheDialog()
        shows(gone.binding.banner, activity.getString(R.string.general_unknownError_errorMessage))
        assertEquals(R.id.userDetailsFragment, AppLauncher.navController(activity).currentDestination!!.id)
        gone.binding.backButton.performClick()
        backAtTheList()

        // the smartphone key of the app user's own permission (the screen reads it from the stored data); the screen stays
        fun smartphoneKey() = permission().getAsJsonObject("settings")["smartphoneKey"].asBoolean
        val own = openUser<UsersKeysFragment>(usersTab(), "Alex Resident")
        waitFor({ "own user not loaded" }) { own.viewModel!!.usersUiModel.value != null }
        own.binding.enableSwitch.performClick()
        waitFor({ "smartphone key still on" }) { !smartphoneKey() }
        assertEquals(R.id.userDetailsFragment, AppLauncher.navController(activity).currentDestination!!.id)
        assertFalse(own.binding.enableSwitch.isChecked)
        own.binding.enableSwitch.performClick()
        waitFor({ "smartphone key still off" }) { smartphoneKey() }
    }

    @Test
    fun invitationIsSentAgainAndAKeyTagIsActivatedOnlyWhileItIsFree() {
        addRemoteUser("""{"id":"u2","email":"robin@example.com","name":"Robin Guest","admin":false,"status":"EXPIRED","doors":[{"id":"d1","name":"Main entrance"}]}""")
        users().first { it["id"].asString == "p1" }.getAsJsonArray("keyTags").add(JsonParser().parse("""{"name":"Alex tag","serial":"0B0B0B0B"}"""))
        val keys = openUser<UsersKeysFragment>(openUsers(), "Robin Guest")

        val flow = keys.child<KoneFlowSectionFragment>(R.id.users_koneFlow_section_fragment)
        waitFor({ "no resend button" }) { flow.binding.actionButton.isShown && flow.binding.actionButton.isEnabled } // a user taps once it shows
        // the banner store is the app's one banner: what the started services post may follow, so every post is kept
        val banners = mutableListOf<Any?>().also { posts -> object : KoinComponent {}.getKoin().get<BannerStore>().store.observeForever { posts += it } }
        flow.binding.actionButton.performClick()
        waitFor({ "banners $banners" }) { banners.any { ((it as? UiEvent.ShowBannerEntry)?.bannerEntry as? BannerEntry.Event)?.resId == R.string.users_emailWasSent } }
        assertEquals("INVITED", remoteUser("robin@example.com")!!["status"].asString)

        val tags = keys.child<KeyTagSectionFragment>(R.id.users_keytag_section_fragment)
        fun scan(name: String, serial: String) {
            tags.binding.addKeyTagButton.performClick()
            val scanner = shadowOf(activity).nextStartedActivityForResult
            assertEquals("KeyTagScannerActivity", scanner.intent.component!!.shortClassName.substringAfterLast('.'))
            shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK,
                Intent().putExtra("KEY_TAG_NAME_EXTRA", name).putExtra("KEY_TAG_SERIAL_NUMBER_EXTRA", serial))
        }
        tags.binding.keyTagSwitch.isChecked = true
        fun robinsTags() = remoteUser("robin@example.com")!!.getAsJsonArray("keyTags")?.map { it.asJsonObject["serial"].asString }
        scan("Blue tag", "0A1B2C3D")
        waitFor({ "tags ${robinsTags()}" }) { robinsTags() == listOf("0A1B2C3D") }
        shows(tags.binding.keyTagsRecyclerView, "Blue tag")

        scan("Alex's tag", "0B0B0B0B")
        shows(keys.binding.banner, activity.getString(R.string.users_keytagIsUsed))
        assertEquals(listOf("0A1B2C3D"), robinsTags())
        assertFalse(on(tags.binding.keyTagsRecyclerView, "Alex's tag"))
    }

    @Test
    fun pinCodeIsShownOnlyWhileValid() {
        addRemoteUser("""{"id":"u2","name":"Robin Guest","status":"ACTIVE","doors":[{"id":"d1","name":"Main entrance"}],"keyCode":${keyCode(2)}}""")
        addRemoteUser("""{"id":"u3","name":"Sam Neighbour","status":"ACTIVE","doors":[{"id":"d1","name":"Main entrance"}],"keyCode":${keyCode(-2)}}""")
        val valid = openUser<UsersKeysFragment>(openUsers(), "Robin Guest").child<KeyCodeSectionFragment>(R.id.users_keyCode_section_fragment)
        shows(valid.binding.root, "4711")

        valid.requireActivity().onBackPressedDispatcher.onBackPressed()
        backAtTheList()
        val expired = openUser<UsersKeysFragment>(usersTab(), "Sam Neighbour").child<KeyCodeSectionFragment>(R.id.users_keyCode_section_fragment)
        waitFor({ "no PIN section" }) { expired.binding.root.isShown }
        assertEquals("4711", expired.binding.codeLabel.text.toString()) // bound, yet hidden
        assertFalse(on(expired.binding.root, "4711"))

        // a code whose validity names no time zone ends in the phone's own zone
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
        assertFalse(UsersUiModel.KeyCodeUiModel(true, true, "4711", validityTo = tomorrow).isCodeExpired())
    }
    @Test
    fun residentWithoutAdminRightsSeesTheirOwnPinOnTheKeysTab() {
        permission().addProperty("facilityAdmin", false)
        users().single { it["email"].asString == user }.apply { // the resident's own record, with the door they may open
            add("doors", JsonParser().parse("""[{"id":"d1","name":"Main entrance"}]""")); add("keyCode", JsonParser().parse(keyCode(2))) }
        activity = AppLauncher.startSignedIn(backend, user, "Secret-123")
        val main = AppLauncher.screen<MainFragment>(activity)
        val host = main.child<NavHostFragment>(R.id.navHostFragment)
        waitFor({ "at ${host.navController.currentDestination}" }) { // the keys tab, once the main screen has settled
            val tab = main.binding.bottomNavigation.findViewById<View>(R.id.accessFragment)
            if (host.navController.currentDestination?.id != R.id.accessFragment && tab?.isShown == true) tab.performClick()
            (host.childFragmentManager.primaryNavigationFragment as? UsersKeysFragment)?.view != null
        }
        val keys = host.childFragmentManager.primaryNavigationFragment as UsersKeysFragment
        shows(keys.child<KeyCodeSectionFragment>(R.id.users_keyCode_section_fragment).binding.root, "4711")
    }
}
