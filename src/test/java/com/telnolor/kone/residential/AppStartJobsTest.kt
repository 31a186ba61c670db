package com.telnolor.kone.residential

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import org.robolectric.RuntimeEnvironment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.messaging.RemoteMessage
import com.telnolor.kone.residential.notification.templates.LiftCallNotification
import com.telnolor.kone.residential.push.RemotePushMessageParser
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.telnolor.kone.residential.utilities.helper.InAppUpdateHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStartJobsTest {

    @After
    fun tearDown() = stopKoin()

    /** In-app update check: an available update starts the update flow of type 1 (immediate). */
    @Test
    fun updateCheckStartsTheUpdateFlowWhenPlayOffersAnUpdate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val updates = FakeAppUpdateManager(activity)
        startKoin { modules(module { single<AppUpdateManager> { updates } }) }

        val helper = InAppUpdateHelper(activity)
        helper.checkForUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(updates.isImmediateFlowVisible)

        updates.setUpdateAvailable(42)
        helper.checkForUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(updates.isImmediateFlowVisible)
        helper.unregisterListener()
    }

    /** The notifications the push messages raise: channel, title, text and tap-to-dismiss. */
    @Test
    fun liftCallNotificationCarriesItsChannelTitleAndText() {
        val context = RuntimeEnvironment.getApplication()
        val notification = LiftCallNotification(context).build("Elevator called", "It comes to floor 3", null)

        assertEquals("INCOMING_LiFT_CALL_ID", notification.channelId)
        assertEquals("Elevator called", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("It comes to floor 3", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertTrue(notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0)
        assertEquals(R.drawable.ic_kone_logo, notification.smallIcon.resId)
    }

    /** Push messages: the alert names the kind (SYNC, LIFT_CALL, MESSAGE); a broken payload parses to null. */
    @Test
    fun pushParserSortsMessagesByAlertAndPayload() {
        val parser = RemotePushMessageParser()
        fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("kone@fcm").setData(mapOf(*data)).build()

        assertTrue(parser.isLiftCallPush(push("alert" to "SYNC")))
        assertTrue(parser.isSipPush(push("alert" to "LIFT_CALL")))
        assertTrue(parser.isCallCancelled(push("alert" to "MESSAGE")))
        assertFalse(parser.isSipPush(push("alert" to "MESSAGE")))

        assertTrue(parser.isResidentMessage(push("message_code" to "0", "username" to "sip-42")))
        assertFalse(parser.isResidentMessage(push("message_code" to "1", "username" to "sip-42")))
        assertEquals("sip-42", parser.getPushType(push("username" to "sip-42")))

        val call = parser.parseLiftCallPayload(push("payload" to """{"callId":"c1","destination":"7","liftName":"A"}"""))
        assertEquals("c1", call?.callId)
        assertEquals("7", call?.destination)
        assertNull(parser.parseLiftCallPayload(push("payload" to "{not json")))
    }

    /** The screens' error texts: a missing host means no phone connection, other I/O a failed network. */
    @Test
    fun errorMessagesFollowTheKindOfFailure() {
        assertEquals(R.string.general_noPhoneConnection_ErrorMessage, ErrorMessageMapper.toErrorMessageRes(java.net.UnknownHostException()))
        assertEquals(R.string.general_networkConnection_errorMessage, ErrorMessageMapper.toErrorMessageRes(java.io.IOException()))
        assertEquals(R.string.general_technicalIssues_errorMessage, ErrorMessageMapper.toErrorMessageRes(IllegalArgumentException()))
        assertEquals(R.string.general_unknownError_errorMessage, ErrorMessageMapper.toErrorMessageRes(IllegalStateException()))
    }
}
