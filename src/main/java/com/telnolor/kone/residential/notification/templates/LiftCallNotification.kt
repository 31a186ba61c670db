/*
 * Builds a lift-call notification from a caller-supplied title, message and optional tap intent on
 * the INCOMING_LiFT_CALL_ID channel, rendered through NotificationBuilder. A null intent means
 * tapping does nothing.
 */
package com.telnolor.kone.residential.notification.templates

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import com.telnolor.kone.residential.notification.NotificationBuilder
import com.telnolor.kone.residential.notification.model.NotificationModel

class LiftCallNotification(private val context: Context) {

    fun build(notificationTitle: String, notificationMessage: String, intent: PendingIntent?): Notification {
        val model = NotificationModel(
            notificationChannel = "INCOMING_LiFT_CALL_ID",
            title = notificationTitle,
            content = notificationMessage,
            pendingIntent = intent
        )
        return NotificationBuilder(context, model).build()
    }
}
