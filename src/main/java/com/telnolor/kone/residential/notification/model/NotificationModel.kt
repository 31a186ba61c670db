/*
 * Holds the settings for one notification: title may be null but content may not, and the default
 * channel id matches the channel that NotificationHelper.cancelNotification creates on Android O
 * and later.
 */
package com.telnolor.kone.residential.notification.model

import android.app.PendingIntent
import com.telnolor.kone.residential.R

data class NotificationModel(
        val notificationChannel: String = "DEFAULT_NOTIFICATION_CHANNEL",
        val title: String?,
        val content: String,
        val smallIconResource : Int = R.drawable.ic_kone_logo,
        val ongoing: Boolean = false,
        val autoCancel: Boolean = true,
        val pendingIntent: PendingIntent? = null,
        val group: String? = null,
        val htmlContent: Boolean = false
)
