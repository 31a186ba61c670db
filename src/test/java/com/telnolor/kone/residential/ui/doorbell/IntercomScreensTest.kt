package com.telnolor.kone.residential.ui.doorbell

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.videocall.ActivityCall
import com.jalveria.ito.videocall.FragmentCall
import com.jalveria.ito.videocall.FragmentIncomingCall
import com.jalveria.ito.videocall.SipService
import com.jalveria.ito.videocall.sip.CallNotificationActionsService
import com.portsip.PortSipSdk
import com.telnolor.kone.residential.AppLauncher
import com.telnolor.kone.residential.StartedAppTest
import com.telnolor.kone.residential.AppLauncher.row
import com.telnolor.kone.residential.AppLauncher.waitFor
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.push.ResidentialPushIntentService
import com.telnolor.kone.residential.ui.doorbell.adapter.CallLogItemAdapter
import com.telnolor.kone.residential.ui.doorbell.adapter.CallRecipientsAdapter
import com.telnolor.kone.residential.ui.doorbell.adapter.CallRecipientsAdapter.Companion.AUDIO_RECIPIENT_PLACEHOLDER_VIEW_TYPE
import com.telnolor.kone.residential.ui.doorbell.adapter.CallRecipientsAdapter.Companion.VIDEO_RECIPIENT_PLACEHOLDER_VIEW_TYPE
import com.telnolor.kone.residential.ui.doorbell.adapter.CallLogPhotoAdapter
import com.telnolor.kone.residential.ui.doorbell.adapter.NameplateAdapter
import com.telnolor.kone.residential.ui.doorbell.adapter.VideoCallRecipientSelectorAdapter
import com.telnolor.kone.residential.ui.main.MainFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The intercom jobs from the running app: the intercom tab of the main screen's bottom navigation, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class IntercomScreensTest : StartedAppTest() {

    private fun nameplates() = permission().getAsJsonObject("visit").getAsJsonArray("nameplates")
    private fun json(text: String) = JsonParser().parse(text).asJsonObject
    private fun seedNameplate() = nameplates().add(json("""{"id":"n1","name":"Resident","namePrefix":"A 12","shortcutNumber":"12","users":[{"id":"p1","name":"Alex Resident"}]}"""))

    private val store get() = object : KoinComponent {}.getKoin().get<ResidentialDataStore>()
    private val photos get() = object : KoinComponent {}.getKoin().get<String>(named("pathToScreenshots"))

    private fun <F : Fragment> open(destination: Int, tap: () -> Unit): F = AppLauncher.open(activity, destination, tap = tap)

    private fun shows(view: View, text: String) = ArrayList<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    private fun confirmDialog() {
        waitFor({ "no dialog" }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The chooser the screen started last, and the share intent in it. */
    private fun shared(): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /** Taps the intercom tab of the main screen's bottom navigation (signing in first when the app is not started). */
    private fun openIntercom(): DoorbellFragment {
        if (!isStarted) activity = AppLauncher.startSignedIn(backend, user, "Secret-123")
        val main = AppLauncher.open<MainFragment>(activity, R.id.mainFragment) {}
        fun tabs() = AppLauncher.screen<MainFragment>(activity).childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        waitFor({ "intercom tab hidden" }) { // the tabs show once the facility is known
            main.isResumed && main.viewModel?.selectedFacilityPermission?.value != null && main.binding.bottomNavigation.menu.findItem(R.id.doorbellFragment).isVisible }
        main.binding.bottomNavigation.selectedItemId = R.id.doorbellFragment // as a tap on the tab does
        waitFor({ "at ${tabs().navController.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }} showing ${tabs().childFragmentManager.primaryNavigationFragment}" }) {
            tabs().navController.currentDestination?.id == R.id.doorbellFragment && tabs().childFragmentManager.primaryNavigationFragment?.view != null }
        return tabs().childFragmentManager.primaryNavigationFragment as DoorbellFragment
    }

    /** A missed call at the door with [photoNames] taken, as the video call leaves it in the call log. */
    private fun missedCall(vararg photoNames: String) {
        activity = AppLauncher.startSignedIn(backend, user, "Secret-123")
        runBlocking(Dispatchers.IO) {
            store.updateCallLogEntry(CallLogEntry(1000L, "sip-u1", CallLogEntry.CallLogbookEntryType.MISSED, "Front door", photoNames.toMutableList()))
        }
        photoNames.forEach { name ->
            File(photos, name).apply { parentFile!!.mkdirs() }.outputStream().use {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }
    }

    /**
     * The user has the door phone on (as the settings screen stores it); the signed-in app gets the SIP push, its SIP service
     * registers the phone's account, and the door phone (SIP 1001) calls it.
     */
    private fun ring(): Pair<PortSipSdk, Long> {
        OkHttpClient().newCall(Request.Builder().url(backend.server.url("/api/v2.2/app/settings")).header("Authorization", "Bearer ${backend.issueTokens(user)["accessToken"].asString}")
            .patch("""{"videoCallDisabledByUser":false}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        activity = AppLauncher.startSignedIn(backend, user, "Secret-123")
        // the phone has a ringtone to play
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), ShadowMediaPlayer.MediaInfo())
        Robolectric.buildService(ResidentialPushIntentService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("kone@fcm").setData(mapOf("message_code" to "0", "username" to "sip-u1")).build())
        var started: Intent? = null
        waitFor({ "SIP service not started" }) {
            generateSequence { shadowOf(activity.application).nextStartedService }.firstOrNull { it.action == SipService.ACTION_REGISTER }
                .also { started = it } != null }
        Robolectric.buildService(SipService::class.java, started).create().startCommand(0, 1)
        val sdk = object : KoinComponent {}.getKoin().get<PortSipSdk>()
        var session = -1L
        waitFor({ "phone not registered" }) { session = sdk.incomingCall("sip:1001@127.0.0.1", "sip:sip-u1@127.0.0.1"); session > 0 }
        return sdk to session
    }

    @Test
    fun aMissedCallShowsInTheCallLogWithItsPhoto() {
        val (sdk, session) = ring()
        waitFor({ "no video asked for" }) { sdk.session(session)!!.videoCallbackMode != 0 }
        sdk.sendVideoFrame(session, 4, 4, ByteArray(24) { 100 })
        waitFor({ "no photo taken" }) { File(photos).list()?.any { it.startsWith("missed_call_") } == true }
        sdk.cancelCall(session)

        val log = openIntercom().binding.callLogEntriesRecyclerView // the missed call, under the door phone's name, with its photo
        fun rows() = (0 until (log.adapter?.itemCount ?: 0)).mapNotNull { log.findViewHolderForAdapterPosition(it) as CallLogItemAdapter.ViewHolder? }
            .map { Triple(it.binding.numberText.text.toString(), it.binding.statusText.text.toString(), it.binding.intercomLogImagesRecyclerView.adapter?.itemCount) }
        waitFor({ "call log ${rows()}" }) { Triple("Door phone", activity.getString(R.string.intercom_log_missed_visitor_text), 1) in rows() }
    }

    @Test
    fun theCallScreensDoorButtonCallsTheLiftAndShowsItsFloor() {
        ring()
        // the call notification's full-screen intent opens the call screen; the user answers and opens the door
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        var preview: Intent? = null
        waitFor({ "no call notification" }) {
            preview = notifications.allNotifications.firstNotNullOfOrNull { it.fullScreenIntent }?.let { shadowOf(it).savedIntent }; preview != null }
        Robolectric.buildService(CallNotificationActionsService::class.java, preview).create().startCommand(0, 1)
        val screen = Robolectric.buildActivity(ActivityCall::class.java, shadowOf(activity.application).nextStartedActivity).setup().get()
        fun <F : Fragment> shown(type: Class<F>): F {
            waitFor({ "no ${type.simpleName}" }) { type.isInstance(screen.supportFragmentManager.fragments.lastOrNull()) && screen.supportFragmentManager.fragments.last().view != null }
            return type.cast(screen.supportFragmentManager.fragments.last())!!
        }
        shown(FragmentIncomingCall::class.java).binding.acceptButton.performClick()
        val call = shown(FragmentCall::class.java)
        call.binding.answerButton.performClick()
        waitFor({ "floor: ${call.binding.durationText.text}" }) {
            call.binding.durationText.text.toString() == activity.getString(R.string.call_destination_floor, "3") }
    }

    @Test
    fun callLogPhotoIsViewedSharedAndDeleted() {
        missedCall("missed-1.jpg", "missed-2.jpg")
        val call = openIntercom().binding.callLogEntriesRecyclerView.row<CallLogItemAdapter.ViewHolder>(0)
        val detail = open<CallLogDetailFragment>(R.id.photoDetail) {
            call.binding.intercomLogImagesRecyclerView.row<CallLogPhotoAdapter.ViewHolder>(0).binding.cardView.performClick()
        }
        assertEquals("Front door", detail.binding.deviceNameTextView.text.toString())
        assertNotNull(detail.binding.photoView.drawable)

        detail.binding.shareButton.performClick()
        val stream = shared().getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${activity.packageName}.provider", stream.authority)
        val photo = File(photos, "missed-1.jpg")
        activity.contentResolver.query(stream, null, null, null, null)!!.use { // the provider serves the photo file
            assertTrue(it.moveToFirst())
            assertEquals(photo.name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(photo.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }

        detail.binding.deleteButton.performClick()
        confirmDialog()
        val list = openIntercom().binding.callLogEntriesRecyclerView.row<CallLogItemAdapter.ViewHolder>(0).binding.intercomLogImagesRecyclerView
        waitFor({ "photos ${list.adapter?.itemCount}" }) { list.adapter?.itemCount == 1 }
        assertEquals(listOf("missed-2.jpg"), runBlocking(Dispatchers.IO) { store.loadCallLogEntry(1000L)!!.imagePaths })
        assertFalse(photo.exists())
    }

    private fun openNameplate(intercom: DoorbellFragment): NameplateDetailFragment =
        open<NameplateDetailFragment>(R.id.nameplateDetail) {
            intercom.binding.callLogNameplatesRecyclerView.row<NameplateAdapter.ViewHolder>(0).binding.containerLayout.performClick()
        }.also { detail -> waitFor({ "no nameplate" }) { detail.viewModel?.nameplateDetailModel?.value?.nameplateId?.isNotEmpty() == true } }

    private fun rowOfType(detail: NameplateDetailFragment, type: Int): Int {
        val adapter = detail.binding.recyclerView.adapter!!
        waitFor({ "recipients ${adapter.itemCount}" }) { (0 until adapter.itemCount).any { adapter.getItemViewType(it) == type } }
        return (0 until adapter.itemCount).first { adapter.getItemViewType(it) == type }
    }

    /** Adds the first user the video-call selection offers; returns the detail screen it goes back to. */
    private fun addVideoRecipient(detail: NameplateDetailFragment): NameplateDetailFragment {
        val add = detail.binding.recyclerView.row<CallRecipientsAdapter.AddVideoRecipientsViewHolder>(rowOfType(detail, VIDEO_RECIPIENT_PLACEHOLDER_VIEW_TYPE))
        val selection = open<VideoCallRecipientSelectionFragment>(R.id.videoCallRecipientSelectionFragment) { add.binding.addButton.performClick() }
        return open(R.id.nameplateDetail) {
            selection.binding.callRecipientsRecyclerView.row<VideoCallRecipientSelectorAdapter.ViewHolder>(0).binding.rootLayout.performClick()
        }
    }

    /**
     * Saves the nameplate (its screen closes) and waits until the app has refreshed its data after it (the refresh ends by
     * stating the app anew), so that the nameplate opened next shows what was saved.
     */
    private fun saveAndAwaitRefresh(detail: NameplateDetailFragment) {
        val states = object : KoinComponent {}.getKoin().get<AppStateInteractor>().getAppState()
        var refreshed = false
        val observer = Observer<AppStateInteractor.AppState> { if (it == AppStateInteractor.AppState.Active) refreshed = true }
        states.observeForever(observer) // delivers the current state at once
        refreshed = false
        open<MainFragment>(R.id.mainFragment) { detail.binding.saveButton.performClick() }
        waitFor({ "no refresh" }) { refreshed }
        states.removeObserver(observer)
    }

    @Test
    fun nameplateIsCreatedEditedSharedAndRemoved() {
        val intercom = openIntercom()
        waitFor({ "no add button" }) { intercom.binding.nameplatesContainer.visibility == View.VISIBLE } // the facility may add a nameplate
        var detail = open<NameplateDetailFragment>(R.id.nameplateDetail) { intercom.binding.addNameplateButton.performClick() }
        waitFor({ "no model" }) { detail.viewModel?.nameplateDetailModel?.value != null }
        detail.binding.editButton.performClick()
        detail.binding.nameInput.setText("Resident")
        detail.binding.editButton.performClick()
        detail = addVideoRecipient(detail)
        saveAndAwaitRefresh(detail)
        waitFor({ "backend ${nameplates()}" }) { nameplates().size() == 1 }
        val created = nameplates()[0].asJsonObject
        assertEquals("Resident", created["name"].asString)
        assertEquals("p1", created.getAsJsonArray("users")[0].asJsonObject["id"].asString)
        val tab = openIntercom() // the new nameplate shows with its prefix
        val plate = tab.binding.callLogNameplatesRecyclerView.row<NameplateAdapter.ViewHolder>(0)
        assertEquals(listOf("A", "12", "Resident"), plate.binding.nameplateView.text.split(" ").filter { it.isNotEmpty() })

        detail = openNameplate(tab)
        detail.binding.editButton.performClick()
        detail.binding.nameInput.setText("Resident family")
        saveAndAwaitRefresh(detail)
        waitFor({ "backend ${nameplates()}" }) { nameplates()[0].asJsonObject["name"].asString == "Resident family" }

        detail = openNameplate(openIntercom())
        val number = nameplates()[0].asJsonObject["shortcutNumber"].asString
        waitFor({ "shortcut ${detail.binding.shortcutNumberText.text}" }) { detail.binding.shortcutNumberText.text.contains(number) }
        detail.binding.shareButton.performClick()
        assertEquals(activity.getString(R.string.nameplate_detail_intercom_shortcut_share_text, number), shared().getStringExtra(Intent.EXTRA_TEXT))

        detail.binding.removeButton.performClick()
        open<MainFragment>(R.id.mainFragment) { confirmDialog() }
        waitFor({ "backend ${nameplates()}" }) { nameplates().size() == 0 }
        val list = openIntercom().binding.callLogNameplatesRecyclerView
        waitFor({ "nameplates ${list.adapter?.itemCount}" }) { list.adapter?.itemCount == 0 }
    }

    @Test
    fun recipientsAreChosenAndReachTheBackendWithinTheRules() {
        seedNameplate()
        permission().getAsJsonArray("users").add(json("""{"id":"u2","email":"robin@example.com","name":"Robin Neighbour","status":"ACTIVATED","keyTags":[]}"""))
        val intercom = openIntercom()
        waitFor({ "nameplates ${intercom.binding.callLogNameplatesRecyclerView.adapter?.itemCount}" }) { intercom.binding.callLogNameplatesRecyclerView.adapter?.itemCount == 1 }
        var detail = addVideoRecipient(openNameplate(intercom)) // Alex is on it already: Robin is offered

        val add = detail.binding.recyclerView.row<CallRecipientsAdapter.AddAudioRecipientsViewHolder>(rowOfType(detail, AUDIO_RECIPIENT_PLACEHOLDER_VIEW_TYPE))
        val phone = open<AudioCallRecipientSelectionFragment>(R.id.audioCallRecipientSelectionFragment) { add.binding.addButton.performClick() }
        fun refused(number: String, name: String, error: Int) {
            phone.binding.audioCallRecipientSelectionPhoneNumberEditText.setText(number)
            phone.binding.audioCallRecipientSelectionDisplayedNameEditText.setText(name)
            phone.binding.backButton.performClick()
            waitFor({ "no banner" }) { shows(phone.binding.bannerView, activity.getString(error)) }
            assertEquals(R.id.audioCallRecipientSelectionFragment, AppLauncher.navController(activity).currentDestination?.id)
        }
        refused("040 123 4567", "Janitor", R.string.phone_number_wrong_starting_chars)
        refused("", "Janitor", R.string.phone_number_not_valid)
        refused("40 123 4567", "", R.string.contact_name_not_valid)
        phone.binding.audioCallRecipientSelectionDisplayedNameEditText.setText("Janitor")
        phone.binding.audioOptionsGroup.findViewById<RadioButton>(R.id.audioCallRecipientSelection_videoNotAvailable_radioButton)!!.performClick()
        detail = open(R.id.nameplateDetail) { phone.binding.backButton.performClick() }

        open<MainFragment>(R.id.mainFragment) { detail.binding.saveButton.performClick() }
        waitFor({ "backend ${nameplates()}" }) { nameplates()[0].asJsonObject["audioCall"]?.isJsonObject == true }
        val plate: JsonObject = nameplates()[0].asJsonObject
        assertEquals(listOf("p1", "u2"), plate.getAsJsonArray("users").map { it.asJsonObject["id"].asString }.sorted())
        val audio = plate.getAsJsonObject("audioCall")
        assertEquals("Janitor", audio["description"].asString)
        assertEquals("401234567", audio.getAsJsonObject("phone")["number"].asString)
        assertEquals("FALLBACK", audio["type"].asString)
        assertEquals("A 12", plate["namePrefix"].asString)
    }
}
