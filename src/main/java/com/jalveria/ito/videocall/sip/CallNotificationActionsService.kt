package com.jalveria.ito.videocall.sip

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.jalveria.ito.videocall.ActivityCall
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Receives the taps on the incoming-call notification: accept or preview opens the call screen
 * (accept answers there), decline declines the call.
 */
class CallNotificationActionsService : Service() {

    sealed class CallNotificationActions : Serializable {
        object ACCEPT_CALL : CallNotificationActions()
        object DECLINE_CALL : CallNotificationActions()
        object PREVIEW_CALL : CallNotificationActions()
    }

    private val sipManager by inject<SipManager>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (val action = intent?.getSerializableExtra("NOTIFICATION_ACTION") as? CallNotificationActions) {
            is CallNotificationActions.DECLINE_CALL -> GlobalScope.launch(Dispatchers.IO) { sipManager.declineCall() }
            null -> Unit
            else -> startActivity(ActivityCall.createIntent(this, intent.getStringExtra("EXTRA_SIP_ACCOUNT")).apply {
                putExtra("NOTIFICATION_ACTION", action)
            })
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
