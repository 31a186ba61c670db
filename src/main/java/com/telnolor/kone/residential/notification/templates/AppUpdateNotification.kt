/*
 * Builds the two app-update notifications, remote logout and smartphone replacement. Each takes a
 * localized title and text, uses the APP_UPDATE_CHANNEL_ID channel and is rendered through
 * NotificationBuilder.
 */
package com.telnolor.kone.residential.notification.templates

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.notification.NotificationBuilder
import com.telnolor.kone.residential.notification.model.NotificationModel

class AppUpdateNotification(private val context: Context) {

    /**
     * A null deepLinkIntent gives a notification with no tap action, because NotificationBuilder
     * sets a content intent only when one is present. Fields not passed here keep
     * NotificationModel's defaults.
     */
    fun buildRemoteLogout(deepLinkIntent: PendingIntent?): Notification {
        val title = context.getString(R.string.update_notification_remoteLogout_title)
        val content = context.getString(R.string.update_notification_remoteLogout_text)

        val model = NotificationModel(
            notificationChannel = "APP_UPDATE_CHANNEL_ID",
            title = title,
            content = content,
            pendingIntent = deepLinkIntent
        )

        return NotificationBuilder(context, model).build()
    }

    /**
     * Same shape as buildRemoteLogout and differs only in its string resources, so both share the
     * channel and the tap behaviour.
     */
    fun buildSmartphoneReplacement(deepLinkIntent: PendingIntent?): Notification {
        val title = context.getString(R.string.update_notification_smartphoneReplacement_title)
        val content = context.getString(R.string.update_notification_smartphoneReplacement_text)

        val model = NotificationModel(
            notificationChannel = "APP_UPDATE_CHANNEL_ID",
            title = title,
            content = content,
            pendingIntent = deepLinkIntent
        )

        return NotificationBuilder(context, model).build()
    }
}
