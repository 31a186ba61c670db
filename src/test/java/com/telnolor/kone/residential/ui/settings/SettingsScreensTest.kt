package com.telnolor.kone.residential.ui.settings

import android.content.DialogInterface
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telnolor.kone.residential.AppLauncher
import com.telnolor.kone.residential.StartedAppTest
import com.telnolor.kone.residential.AppLauncher.idleUntil
import com.telnolor.kone.residential.AppLauncher.row
import com.telnolor.kone.residential.AppLauncher.waitFor
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.main.MainFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAlexaDevicesFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsFavouriteElevatorsFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsHomeFloorFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaElevatorSelectionFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaLandingFloorFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsPhoneNumberFragment
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsWalkingSpeedFragment
import com.telnolor.kone.residential.ui.webView.WebViewFragment
import com.jalveria.ito.core.data.ResidentialDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The settings jobs from the running app: the main screen's menu opens settings; each job as a user does it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest : StartedAppTest() {

    private lateinit var nav: NavController

    /** The account's data as the backend now holds it. */
    private fun remote(): JsonObject {
        val token = backend.issueTokens(user)["accessToken"].asString
        val request = Request.Builder().url(backend.server.url("/api/v2.2/app/user/data")).header("Authorization", "Bearer $token").build()
        return JsonParser().parse(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
    }

    private fun <F : Fragment> screen(): F = AppLauncher.screen(activity)

    private fun <F : Fragment> open(destination: Int, tap: () -> Unit): F =
        AppLauncher.open(activity, destination, { "data=${(screen<Fragment>() as? SettingsFragment)?.viewModel?.data?.value}" }, tap)

    /** Turns the wheel to [value], as a swipe does (the picker tells its listener). */
    private fun NumberPicker.pick(value: String) = NumberPicker::class.java
        .getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
        .apply { isAccessible = true }.invoke(this, displayedValues.indexOf(value), true)

    private fun openSettings(): SettingsFragment {
        activity = AppLauncher.startSignedIn(backend, user, "Secret-123")
        nav = AppLauncher.navController(activity)
        return open(R.id.settingsFragment) { screen<MainFragment>().binding.menuButton.performClick() }
    }

    private fun openLocation(): SettingsLocationFragment {
        val settings = openSettings()
        val row = settings.binding.settingsLocationsRecyclerView.row<LocationAdapter.ViewHolder>(0)
        return open<SettingsLocationFragment>(R.id.settingsLocationFragment) { row.binding.containerLayout.performClick() }
            .also { location -> idleUntil { location.viewModel?.facilityPermission?.value != null } } // a user taps once the location shows
    }

    @Test
    fun settingsListTheLocationsAndLogOut() {
        val settings = openSettings()
        assertEquals("Harbour House", settings.binding.settingsLocationsRecyclerView.row<LocationAdapter.ViewHolder>(0).binding.locationName)
        settings.binding.logoutButton.performClick()
        idleUntil { nav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun privacyPageShowsInTheWebView() {
        val settings = openSettings()
        val page = open<WebViewFragment>(R.id.webViewFragment) { settings.binding.languageLayout.performClick() }
        idleUntil { page.binding.webViewHtmlContentTextView.text.startsWith("Data privacy") }
    }

    @Test
    fun phoneNumberIsSavedOnlyWithItsCountryCode() {
        val settings = openSettings()
        val phone = open<SettingsPhoneNumberFragment>(R.id.settingsPhoneNumberFragment) { settings.binding.notificationsLayout.performClick() }
        idleUntil { phone.viewModel!!.accountSettings != null }
        phone.binding.numberEditText.setText("40 1234567")
        phone.binding.actionButton.performClick() // no country code: refused, the screen stays
        idleUntil { phone.binding.errorBanner.childCount > 0 }
        assertEquals(R.id.settingsPhoneNumberFragment, nav.currentDestination?.id)

        phone.binding.ccp.setCountryForPhoneCode(358)
        open<SettingsFragment>(R.id.settingsFragment) { phone.binding.actionButton.performClick() }
        idleUntil { remote().getAsJsonObject("accountSettings").getAsJsonObject("phone")?.get("number")?.asString == "40 1234567" }
        assertEquals("+358", remote().getAsJsonObject("accountSettings").getAsJsonObject("phone")["countryCode"].asString)
    }

    @Test
    fun walkingSpeedIsSaved() {
        val settings = openSettings()
        idleUntil { settings.viewModel?.data?.value != null } // a user taps once the settings show
        val speed = open<SettingsWalkingSpeedFragment>(R.id.settingsWalkingSpeedFragment) { settings.binding.aboutLayout.performClick() }
        idleUntil { speed.viewModel!!.accountSettings != null }
        speed.binding.slowOption.performClick() // the binding's "slowOption" is the third row, the fast one
        val back = open<SettingsFragment>(R.id.settingsFragment) { speed.binding.backButton.performClick() }
        idleUntil { remote().getAsJsonObject("accountSettings")["walkingSpeed"].asString == "FAST" }
        idleUntil { back.binding.versionText.text == activity.getString(R.string.settings_walking_speed_fast) }
        assertEquals(listOf("p1"), storedPermissionIds()) // saving the settings keeps the homes stored beside them
    }

    private fun storedPermissionIds() = runBlocking(Dispatchers.IO) { store().loadPermissions()!!.map { it.permission.id } }
    private fun store() = object : KoinComponent {}.getKoin().get<ResidentialDataStore>()

    @Test
    fun notificationSwitchesAreSaved() {
        val settings = openSettings()
        val switches = open<SettingsNotificationsFragment>(R.id.settingsNotificationsFragment) { settings.binding.profileLayout.performClick() }
        waitFor({ "app settings ${switches.viewModel?.appSettings} remote ${remote()}" }) { switches.viewModel!!.appSettings != null }
        switches.binding.settingsBulletinsNotificationsValueSwitch.performClick() // bulletins off
        val back = open<SettingsFragment>(R.id.settingsFragment) { switches.binding.infoButton.performClick() }
        idleUntil { remote().getAsJsonObject("appSettings")["bulletinNotificationsDisabledByUser"]?.asBoolean == true }
        assertEquals(listOf("p1"), storedPermissionIds())

        // the backend refuses the next change: the settings screen says so, and the phone keeps what the backend holds
        val again = open<SettingsNotificationsFragment>(R.id.settingsNotificationsFragment) { back.binding.profileLayout.performClick() }
        waitFor({ "app settings ${again.viewModel?.appSettings}" }) { again.viewModel!!.appSettings != null }
        again.binding.settingsBulletinsNotificationsValueSwitch.performClick() // bulletins on
        backend.maintenance = true
        try {
            val refused = open<SettingsFragment>(R.id.settingsFragment) { again.binding.infoButton.performClick() }
            idleUntil { refused.binding.banner.childCount > 0
                && runBlocking(Dispatchers.IO) { store().loadAppSettings() }?.bulletinNotificationsDisabledByUser == true }
        } finally { backend.maintenance = false }
    }

    @Test
    fun homeFloorIsSavedAndARefusedOneIsRolledBack() {
        val location = openLocation()
        fun choose(floor: String) {
            val floors = open<SettingsHomeFloorFragment>(R.id.settingsHomeFloorFragment) { location.binding.footerLayout.performClick() }
            floors.binding.floorPicker.pick(floor)
            open<SettingsLocationFragment>(R.id.settingsLocationFragment) { floors.binding.backButton.performClick() }
        }
        choose("5")
        idleUntil { permission().getAsJsonObject("facility")["homeFloor"].asString == "5" }

        permission().getAsJsonObject("facility").getAsJsonArray("availableFloors").remove(com.google.gson.JsonPrimitive("4"))
        choose("4") // no longer a floor of the building: the backend refuses it, the screen goes back to 5
        idleUntil { location.binding.banner.childCount > 0 && location.viewModel!!.homeFloor.value == "5" }
        assertEquals("5", permission().getAsJsonObject("facility")["homeFloor"].asString)
    }

    @Test
    fun favouriteElevatorIsSaved() {
        val location = openLocation()
        val lifts = open<SettingsFavouriteElevatorsFragment>(R.id.settingsFavouriteElevatorsFragment) { location.binding.detailLayout.performClick() }
        lifts.binding.settingsFavouriteElevatorsRecyclerView.row<com.telnolor.kone.residential.ui.settings.settingsDetail.FavouriteElevatorGroupsAdapter.ViewHolder>(0)
            .binding.itemLayout.performClick()
        open<SettingsLocationFragment>(R.id.settingsLocationFragment) { lifts.binding.backButton.performClick() }
        idleUntil { permission().getAsJsonArray("liftGroups")[0].asJsonObject["favourite"].asBoolean }
    }

    private fun device() = permission().getAsJsonObject("alexaSettings").getAsJsonArray("devices").firstOrNull()?.asJsonObject

    @Test
    fun alexaDeviceIsPairedByCodeAndEdited() {
        val location = openLocation()
        val add = open<SettingsAddAlexaFragment>(R.id.settingsAddAlexaFragment) { location.binding.headerLayout.performClick() }
        add.binding.settingsAddAlexaStepDeviceCodeEditText.setText("123456")
        idleUntil { add.binding.submitButton.isEnabled }
        val alexa = open<SettingsMyAlexaFragment>(R.id.settingsMyAlexaFragment) { add.binding.submitButton.performClick() }
        assertEquals("Alexa 123456", device()!!["description"].asString)

        val lifts = open<SettingsMyAlexaElevatorSelectionFragment>(R.id.settingsMyAlexaElevatorSelectionFragment) { alexa.binding.settingsMyAlexaSaveButton.performClick() }
        var edit = open<SettingsMyAlexaFragment>(R.id.settingsMyAlexaFragment) {
            lifts.binding.settingsMyAlexaElevatorsRecyclerView.row<com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaElevatorSelectionAdapter.ViewHolder>(0).binding.rootLayout.performClick()
        }
        val floors = open<SettingsMyAlexaLandingFloorFragment>(R.id.settingsMyAlexaLandingFloorFragment) { edit.binding.settingsMyAlexaUnlinkButton.performClick() }
        floors.binding.floorPicker.pick("2")
        edit = open(R.id.settingsMyAlexaFragment) { floors.binding.backButton.performClick() }
        edit.binding.settingsMyAlexaDeviceNameEditText.setText("Kitchen")
        open<SettingsLocationFragment>(R.id.settingsLocationFragment) { edit.binding.settingsMyAlexaBackBtn.performClick() } // back saves
        idleUntil { device()!!["description"].asString == "Kitchen" }
        assertEquals("lg1", device()!!["buildingId"].asString)
        assertEquals("2", device()!!["sourceFloor"].asString)
    }

    @Test
    fun alexaDeviceIsRemoved() {
        permission().getAsJsonObject("alexaSettings").getAsJsonArray("devices")
            .add(JsonParser().parse("""{"id":"a1","buildingId":"lg1","description":"Hall","sourceFloor":"1"}"""))
        val location = openLocation()
        val list = open<SettingsAlexaDevicesFragment>(R.id.settingsAlexaDevicesFragment) { location.binding.headerLayout.performClick() }
        val alexa = open<SettingsMyAlexaFragment>(R.id.settingsMyAlexaFragment) {
            list.binding.settingsAlexaDevicesRecyclerView.row<com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAlexaDevicesAdapter.ViewHolder>(0).binding.rootLayout.performClick()
        }
        alexa.binding.settingsMyAlexaWarrantyTextView.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        open<SettingsLocationFragment>(R.id.settingsLocationFragment) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idleUntil { device() == null }
    }
}
