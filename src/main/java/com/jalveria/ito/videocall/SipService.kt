/*
 * Runs the SIP connection as a foreground service and turns start intents into SipManager calls.
 * onCreate and every onStartCommand post the foreground notification, and onDestroy removes it.
 * Each recognised action runs in GlobalScope on Dispatchers.IO. That scope is not cancelled when
 * the service is destroyed, so work can continue past onDestroy.
 */
package com.jalveria.ito.videocall

import android.content.Intent
import android.os.Build
import androidx.lifecycle.LifecycleService
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.videocall.sip.SipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SipService : LifecycleService() {
    private val sipManager by inject<SipManager>()
    private val notificationHelper by inject<NotificationController>()
    private val eventTracker by inject<EventTracker>()

    companion object {
        const val SIP_ID = 3962
        const val ACTION_REGISTER = "PortSip.REGISTER"
        const val EXTRA_SIP_NUMBER = "PortSip.EXTRA_SIP_NUMBER"
        const val ACTION_UNREGISTER = "PortSip.UNREGISTER"
        const val ACTION_REINIT = "PortSip.REINIT"
    }

    private fun startForegroundNotification() {
        // Below API 26 no foreground notification is posted, and the service runs as a plain
        // started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForeground(SIP_ID, notificationHelper.buildNotification())
    }

    /**
     * Passing true also removes the notification, not just the foreground state.
     */
    private fun stopForegroundNotification() = stopForeground(true)
    internal suspend fun registerSip(number: String?) {
        // A missing number extra means no registration happens.
        number?.run { sipManager.handleRegistrationOnPush(number) }
    }

    /**
     * Reinit performs the same unregister call as unregisterSip.
     */
    internal suspend fun reinitSip() = sipManager.unregister()
    internal suspend fun unregisterSip() = sipManager.unregister()

    override fun onCreate() {
        super.onCreate()
        eventTracker.track(EventTracker.AnalyticsEvent.ServiceCreated(SipService::class.java.name))
        startForegroundNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForegroundNotification()
        intent?.action?.run {
            if (intent == null) return@run
            GlobalScope.launch(Dispatchers.IO) {
                // The receiver here is the action string. Actions other than the three constants
                // match no branch and are ignored.
                when (this@run) {
                    ACTION_REGISTER -> registerSip(intent.getStringExtra(EXTRA_SIP_NUMBER))
                    ACTION_UNREGISTER -> unregisterSip()
                    ACTION_REINIT -> reinitSip()
                }
            }
        }
        // With START_STICKY, the system may restart the service with a null intent. That case only
        // re-posts the notification.
        return START_STICKY
    }
}
