/*
 * Builds the notification shown for the background service. A tap opens MainActivity on top of its
 * parent back stack, and the text comes from a string resource on BACKGROUND_SERVICE_CHANNEL.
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

class BackgroundServiceNotification(private val context: Context) {

    /**
     * Always returns null, so the built notification gets no content title.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private fun getTitle(): String? = null

    private fun getBackgroundTitle() = context.getString(R.string.notification_backgorund)

    fun build(): Notification {
        val resultIntent = Intent(context, MainActivity::class.java)
        // Uses request code 0 with FLAG_UPDATE_CURRENT. A matching PendingIntent the system
        // already holds is reused and its extras are replaced, rather than a second one being
        // created.
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(resultIntent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val model = NotificationModel(
            notificationChannel = "BACKGROUND_SERVICE_CHANNEL",
            title = getTitle(),
            content = getBackgroundTitle(),
            htmlContent = false,
            pendingIntent = resultPendingIntent
        )

        return NotificationBuilder(context, model).build()
    }
}
