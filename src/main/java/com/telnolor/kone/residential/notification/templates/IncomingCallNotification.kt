/*
 * Builds the ongoing incoming-call notification from a custom RemoteViews layout. Its accept,
 * decline and preview buttons send PendingIntents to CallNotificationActionsService, each tagged
 * with a NOTIFICATION_ACTION extra. Accept and decline are created once per instance, while
 * preview is rebuilt on each build to carry the current SIP account and also serves as the
 * full-screen intent. NotificationBuilder is bypassed, so its settings such as high priority do
 * not apply.
 */
package com.telnolor.kone.residential.notification.templates

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.telnolor.kone.residential.R
import com.jalveria.ito.videocall.sip.CallNotificationActionsService

class IncomingCallNotification(private val context: Context) {
    /**
     * Property initializers run in declaration order after context is assigned, so both service
     * intents exist before any build call.
     */
    private val acceptIntent = createAcceptIntent()
    private val declineIntent = createDeclineIntent()

    private fun createAcceptIntent(): PendingIntent {
        val notificationIntent = Intent(context, CallNotificationActionsService::class.java).apply {
            putExtra(
                "NOTIFICATION_ACTION",
                CallNotificationActionsService.CallNotificationActions.ACCEPT_CALL
            )
        }
        // The three service intents differ only in extras, which PendingIntent matching ignores.
        // Distinct request codes (1 accept, 2 decline, 0 preview) keep them from merging into one
        // PendingIntent whose extras FLAG_UPDATE_CURRENT would overwrite.
        return PendingIntent.getService(
            context,
            1,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createDeclineIntent(): PendingIntent {
        val notificationIntent = Intent(context, CallNotificationActionsService::class.java).apply {
            putExtra(
                "NOTIFICATION_ACTION",
                CallNotificationActionsService.CallNotificationActions.DECLINE_CALL
            )
        }
        return PendingIntent.getService(
            context,
            2,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createPreviewIntent(sipAccount: String?): PendingIntent {
        val notificationIntent = Intent(context, CallNotificationActionsService::class.java).apply {
            putExtra(
                "NOTIFICATION_ACTION",
                CallNotificationActionsService.CallNotificationActions.PREVIEW_CALL
            )

            // A null account leaves EXTRA_SIP_ACCOUNT out. Because FLAG_UPDATE_CURRENT replaces
            // extras, a later build with null drops an account set by an earlier one.
            sipAccount?.let {
                putExtra("EXTRA_SIP_ACCOUNT", it)
            }
        }

        return PendingIntent.getService(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun build(sipAccount: String?, isAcceptDeclineVisible: Boolean): Notification {
        val previewIntent = createPreviewIntent(sipAccount)

        val collapsedRemoteView = RemoteViews(
            context.packageName,
            R.layout.incoming_call_notification_collapsed
        ).apply {
            setOnClickPendingIntent(R.id.incoming_call_notification_decline, declineIntent)
            setOnClickPendingIntent(R.id.incoming_call_notification_preview_call, previewIntent)
            setOnClickPendingIntent(R.id.incoming_call_notification_accept, acceptIntent)

            // Hiding accept and decline leaves only the preview button.
            if (!isAcceptDeclineVisible) {
                setViewVisibility(R.id.incoming_call_notification_accept, View.GONE)
                setViewVisibility(R.id.incoming_call_notification_decline, View.GONE)
            }
        }

        // One RemoteViews instance serves as the collapsed, expanded and heads-up content, so all
        // three show the same buttons. setOngoing keeps the notification from being swiped away.
        val notification =
            NotificationCompat.Builder(context, "INCOMING_CALL_ID")
                .apply {
                    setSmallIcon(R.drawable.ic_kone_logo)
                    setOngoing(true)
                    setCustomContentView(collapsedRemoteView)
                    setCustomBigContentView(collapsedRemoteView)
                    setCustomHeadsUpContentView(collapsedRemoteView)
                    setFullScreenIntent(previewIntent, true)
                }.build()
        return notification
    }
}
