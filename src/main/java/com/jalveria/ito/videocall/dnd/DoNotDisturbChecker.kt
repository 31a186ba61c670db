package com.jalveria.ito.videocall.dnd

import android.app.NotificationManager
import android.content.Context

/**
 * Reads the phone's Do Not Disturb mode: notifications (and so the doorbell's call) are allowed
 * only while no interruption filter is set.
 */
class DoNotDisturbChecker(private val context: Context) {

    fun isNotificationAllowed(): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return when (notificationManager.currentInterruptionFilter) {
            NotificationManager.INTERRUPTION_FILTER_ALL,
            NotificationManager.INTERRUPTION_FILTER_UNKNOWN -> true
            else -> false
        }
    }
}
