package com.jalveria.ito.videocall

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.daos.SettingsDao
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.data.entities.data.Intercom
import com.jalveria.ito.core.data.entities.data.SipAccount
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.interactors.CallLogInteractor
import com.jalveria.ito.core.interactors.impls.CallLogInteractorImpl
import com.jalveria.ito.core.interactors.output.FileOperationHandler
import com.jalveria.ito.core.interactors.output.MediaRefresher
import com.jalveria.ito.core.interactors.output.OutputChannel
import com.jalveria.ito.core.interactors.output.ScreenshotFileManager
import com.jalveria.ito.core.interactors.output.YuvBitmapConverter
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.FeatureInteractor
import com.jalveria.ito.core.tochange.InternetConnectionChecker
import com.jalveria.ito.core.tochange.PermissionHandler
import com.jalveria.ito.core.tochange.RingtoneHelper
import com.jalveria.ito.videocall.di.VideoCallInjectKoin
import com.jalveria.ito.videocall.sip.SipManager
import com.portsip.PortSipSdk
import java.io.File
import java.time.Duration
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The doorbell's jobs through SipManager/VideoCallManager as VideoCallInjectKoin wires them, the
 * intercom played by the PortSIP stand-in. The data store is an in-memory one; the missed call's photo
 * and the lift call during a call run from the started app in IntercomScreensTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoCallTest {

    private lateinit var app: Application
    private val callLog = LinkedHashMap<Long, CallLogEntry>()
    private val notifications = mutableListOf<String>()
    private lateinit var screenshots: File

    private val intercom = "sip:intercom1@sip.example.test"
    private val phone = "sip:1001@sip.example.test"

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T

    private fun dataStore(): ResidentialDataStore = fake { name, args ->
        when (name) {
            "loadSipAccount" -> if (args[0] == "1001") SipAccount("p1", "1001", "pw", "sip.example.test", 5060, false) else null
            "loadIntercom" -> if (args[0] == "intercom1") Intercom("i1", "p1", false, "47", "Main door", "intercom1") else null
            "loadAppSettings" -> Data.AppSettings(null, null, null, false, null, true)
            "isOnline" -> true
            "loadFacilityPermission" -> null
            "loadCallLogEntry" -> callLog[args[0]]
            "updateCallLogEntry" -> (args[0] as CallLogEntry).let { callLog[it.timestamp] = it; Unit }
            "addCallLogEntry" -> callLog.computeIfPresent(args[0] as Long) { _, e ->
                e.copy(type = args[1] as CallLogEntry.CallLogbookEntryType, reason = args[2] as CallLogEntry.ReasonType)
            }.let { Unit }
            else -> error("data store: $name")
        }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        screenshots = File(app.filesDir, "screenshots/").apply { mkdirs() }
        val path = screenshots.path + "/"
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val store = dataStore()
        val appModule = module {
            single(named("pathToScreenshots")) { path }
            single { store }
            single<CallLogInteractor> { CallLogInteractorImpl(get()) }
            single<OutputChannel> {
                val refresher = MediaRefresher(get(), path)
                ScreenshotFileManager(refresher, FileOperationHandler(refresher), YuvBitmapConverter(), path)
            }
            single { EventTracker(get()) }
            single { RingtoneHelper(get()) }
            single { InternetConnectionChecker(get()) }
            single<NotificationController> {
                fake { name, args -> notifications.add(name + args.toList()); if (name == "buildNotification") Notification() else Unit }
            }
            single<LiftCallRepository> { fake { name, _ -> error("lift: $name") } } // the lift call runs in IntercomScreensTest
            single<CallActionListener> { CallActionListener { notifications.add("openCallScreen") } }
            single {
                PermissionHandler(get(), FeatureInteractor(fake<SettingsDao> { _, _ -> null }, get(), fake<AccountSettingsRepository> { _, _ -> null }))
            }
        }
        val videoCall = VideoCallInjectKoin()
        startKoin {
            androidContext(app)
            modules(listOf(appModule, videoCall.repositories, videoCall.toMock))
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private inline fun <reified T : Any> koin(): T = object : KoinComponent {}.getKoin().get()

    /** Runs the main looper until [done] holds (the SDK and SipManager hop between IO and main). */
    private fun await(seconds: Int = 5, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The app starts the SIP SDK (SipManager is created at start); a push asks the SipService to register. */
    private fun push() {
        koin<SipManager>()
        val started = System.currentTimeMillis() + 500
        await { System.currentTimeMillis() > started }
        Robolectric.buildService(SipService::class.java, Intent(SipService.ACTION_REGISTER).putExtra(SipService.EXTRA_SIP_NUMBER, "1001"))
            .create().startCommand(0, 1)
    }

    /** After the push, the intercom calls. */
    private fun registerAndCall(sdk: PortSipSdk): Long {
        push()
        var session = -1L
        await { session = sdk.incomingCall(intercom, phone, "Main door"); session > 0 }
        return session
    }

    @Test
    fun pushRegistersAndAnIncomingCallIsAnsweredAndTheDoorOpenedByDtmf() {
        val sdk = koin<PortSipSdk>()
        val calls = koin<VideoCallManager>()
        val session = registerAndCall(sdk)
        await { calls.activeCall?.sessionId == session }
        assertEquals("Incoming", calls.callState.value?.javaClass?.simpleName)
        assertTrue(notifications.any { it.startsWith("displayCallNotification") })

        runBlocking { calls.register() }
        await { calls.callState.value?.javaClass?.simpleName == "Accepted" }
        assertTrue(sdk.session(session)!!.answered)

        runBlocking { calls.startRinging() }
        // the door code 47 and '*', by SIP INFO then by RFC 2833
        assertEquals("47*47*", sdk.sentDtmf(session))
        assertEquals(CallLogEntry.CallLogbookEntryType.OPENED, callLog.values.single().type)
    }

    @Test
    fun aSecondCallIsRejectedBusyAndADeclinedCallToo() {
        val sdk = koin<PortSipSdk>()
        val calls = koin<VideoCallManager>()
        val first = registerAndCall(sdk)
        await { calls.activeCall != null }
        val second = sdk.incomingCall(intercom, phone)
        await { sdk.session(second)!!.rejectCode == 486 }
        assertEquals(0, sdk.session(first)!!.rejectCode)

        runBlocking { calls.disconnect() }
        assertEquals(486, sdk.session(first)!!.rejectCode)
    }

    @Test
    fun doNotDisturbRejectsTheCallBusyAndLogsIt() {
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
        val sdk = koin<PortSipSdk>()
        val session = registerAndCall(sdk)
        await { sdk.session(session)!!.rejectCode == 486 }
        assertEquals(CallLogEntry.ReasonType.DND, callLog.values.single().reason)
    }

    @Test
    fun withoutAnInviteTheRegistrationEndsAfter20Seconds() {
        val sdk = koin<PortSipSdk>()
        push()
        await(25) { notifications.contains("hideNotification[]") }
        await { koin<VideoCallManager>().callState.value?.javaClass?.simpleName == "Idle" }
        assertEquals(-1L, sdk.incomingCall(intercom, phone))
    }
}
