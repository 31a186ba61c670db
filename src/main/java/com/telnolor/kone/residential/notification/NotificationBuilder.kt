/*
 * Turns a NotificationModel into a built Android Notification. The model's channel, title, icon,
 * ongoing flag, auto-cancel flag, optional tap intent and optional group are copied onto a
 * NotificationCompat builder, and priority is always set to high.
 */
package com.telnolor.kone.residential.notification

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import androidx.core.text.HtmlCompat

import com.telnolor.kone.residential.notification.model.NotificationModel

class NotificationBuilder(private val context: Context, private val model: NotificationModel) {

    fun build(): Notification {
        val builder = NotificationCompat.Builder(context, model.notificationChannel).apply {
            setContentTitle(model.title)
            setSmallIcon(model.smallIconResource)
            setOngoing(model.ongoing)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setAutoCancel(model.autoCancel)

            // When htmlContent is set, the text is parsed as HTML in legacy mode (flags 0) into
            // styled text. The same value fills both the collapsed line and the expanded
            // BigTextStyle body.
            val image = if (model.htmlContent) {
                HtmlCompat.fromHtml(model.content, 0)
            } else {
                model.content
            }
            setContentText(image)
            setStyle(NotificationCompat.BigTextStyle().bigText(image))
            model.pendingIntent?.let { setContentIntent(it) }

            model.group?.let { setGroup(it) }
        }
        return builder.build()
    }
}
