/*
 * Builds a bulletin notification from a caller-supplied title and text. A tap opens MainActivity
 * with its back stack.
 */
package com.telnolor.kone.residential.notification.templates

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.TaskStackBuilder

import com.telnolor.kone.residential.notification.NotificationBuilder
import com.telnolor.kone.residential.notification.model.NotificationModel
import com.telnolor.kone.residential.ui.main.MainActivity

class BulletinNotification(private val context: Context) {

    fun build(title: String, content: String): Notification {
        val resultIntent = Intent(context, MainActivity::class.java)
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(resultIntent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Every bulletin shares BULLETIN_NOTIFICATION_GROUP so the system can bundle them, and
        // autoCancel removes each one when tapped. The tap intent is built the same way as the
        // background and missed-call ones (same activity, request code 0), so the system matches
        // them to one PendingIntent.
        val model = NotificationModel(
            notificationChannel = "BULLETIN_CHANNEL",
            title = title,
            content = content,
            pendingIntent = resultPendingIntent,
            group = "BULLETIN_NOTIFICATION_GROUP",
            autoCancel = true
        )
        return NotificationBuilder(context, model).build()
    }
}
