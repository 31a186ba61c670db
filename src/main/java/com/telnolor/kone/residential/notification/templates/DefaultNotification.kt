/*
 * Wraps a caller-supplied title, message and optional tap intent in a NotificationModel on
 * DEFAULT_NOTIFICATION_CHANNEL and builds it through NotificationBuilder.
 */
package com.telnolor.kone.residential.notification.templates

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import com.telnolor.kone.residential.notification.NotificationBuilder
import com.telnolor.kone.residential.notification.model.NotificationModel

class DefaultNotification(private val context: Context) {

    /**
     * A null intent leaves the notification without a tap action. MissedCallNotification posts to
     * this same channel.
     */
    fun build(notificationTitle: String, notificationMessage: String, intent: PendingIntent?): Notification {

        val model = NotificationModel(
            notificationChannel = "DEFAULT_NOTIFICATION_CHANNEL",
            title = notificationTitle,
            content = notificationMessage,
            pendingIntent = intent
        )
        return NotificationBuilder(context, model).build()
    }
}
