/*
 * Builds a missed-call notification on DEFAULT_NOTIFICATION_CHANNEL with a localized title and
 * text. A tap opens MainActivity on top of its parent back stack.
 */
package com.telnolor.kone.residential.notification.templates

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.TaskStackBuilder

import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.notification.NotificationBuilder
import com.telnolor.kone.residential.notification.model.NotificationModel
import com.telnolor.kone.residential.ui.main.MainActivity

class MissedCallNotification(private val context: Context) {

    fun buildMissedCall(callerName: String): Notification {
        val resultIntent = Intent(context, MainActivity::class.java)
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(resultIntent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // The caller name is passed as a format argument to the content string resource, filling
        // its placeholder. The title takes no arguments.
        val model = NotificationModel(
            notificationChannel = "DEFAULT_NOTIFICATION_CHANNEL",
            title = context.getString(R.string.notification_missed_call_title),
            content = context.getString(R.string.notification_missed_call_content, callerName),
            pendingIntent = resultPendingIntent
        )

        return NotificationBuilder(context, model).build()
    }
}
