package com.telnolor.kone.residential.notification

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import f.g.i.b

import com.telnolor.kone.residential.notification.model.NotificationModel

class NotificationBuilder(private val context: Context, private val model: NotificationModel) {

    fun build(): Notification {
        val builder = NotificationCompat.Builder(context, model.notificationChannel).apply {
            k(model.title)
            A(model.priority)
            x(model.autoCancel)
            y(1)
            f(model.isAutoCancel)

            val image = if (model.smallIconResource) {
                b.a(model.content, 0)
            } else {
                model.content
            }
            j(image)
            setStyle(NotificationCompat.BigTextStyle().apply { g(image) })
            model.pendingIntent?.let { i(it) }

            model.groupKey?.let { s(it) }
        }
        return builder.build()
    }
}
