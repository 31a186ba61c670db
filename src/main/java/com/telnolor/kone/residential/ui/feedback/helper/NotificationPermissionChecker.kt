package com.telnolor.kone.residential.ui.feedback.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import java.util.HashMap

class NotificationPermissionChecker(val context: Context) {

    /**
     * @param notificationChannelStatusMap describes status of notification channels. The map is
     * extended by new entries.
     *
     * Requirements: Android Oreo
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun addStatusOfNotificationChannelsTo(notificationChannelStatusMap: HashMap<String, Boolean>) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.let {
            val channels: MutableList<NotificationChannel>? = it.notificationChannels
            channels?.forEach { channel ->
                var isEnabled = true
                // Only IMPORTANCE_NONE marks a channel disabled. Any other importance, even the
                // lowest one shown, counts as enabled.
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    isEnabled = false
                }
                // Channels are keyed by display name, so channels sharing a name overwrite each
                // other and the last one iterated wins.
                notificationChannelStatusMap[channel.name.toString()] = isEnabled
            }
        }
    }

    /**
     * Use notification manager to check if the notifications are enabled for the application.
     * @return null if the NOTIFICATION_SERVICE is not available, otherwise true or false.
     *
     * Requirements: Android Oreo or higher
     **/
    @RequiresApi(Build.VERSION_CODES.O)
    private fun areNotificationsEnabledOreoAndHigher(): Boolean? {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
            as? NotificationManager
        val overlayText: Boolean? = notificationManager?.areNotificationsEnabled()
        return overlayText
    }

    /**
     * Use [NotificationManagerCompat] to check if the notifications are enabled for the application.
     * @return true or false.
     *
     * Requirements: Android Nougat or lower
     **/
    private fun areNotificationsEnabledPreOreo(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * @return for android 8 or higher: The function checks if notifications are activated and if so
     * it returns a map with all notification channels (and the corresponding value if they are enabled).
     * If notifications are not enabled, the map contains one entry that says "Are notifications
     * enabled : false".
     *
     * Requirements: Android Oreo or higher
     **/
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotificationChannelsStatusFromOreoOn(): HashMap<String, Boolean> {
        val hashMap: HashMap<String, Boolean> = hashMapOf()
        // A null result, meaning no NotificationManager, leaves the map empty instead of adding a
        // false entry.
        when (areNotificationsEnabledOreoAndHigher()) {
            true -> {
                // Per-channel entries are added only when notifications are enabled for the whole
                // app.
                addStatusOfNotificationChannelsTo(hashMap)
            }

            false -> {
                // This key matches the pre-Oreo map, so callers read the same entry on every API
                // level.
                hashMap["Are notifications enabled"] = false
            }
            else -> {}
        }
        return hashMap
    }

    /**
     * @return For android 7.1 or lower: Use [NotificationManagerCompat] to check if the notifications
     * are enabled for the application and return a map with the entry "Are notifications enabled"
     * and that value.
     *
     * Requirements: Android Nougat or lower
     **/
    private fun getNotificationChannelsStatusPreOreo(): HashMap<String, Boolean> {
        return hashMapOf("Are notifications enabled" to areNotificationsEnabledPreOreo())
    }

    /**
     * The function checks if notifications are enabled for the application.
     */
    fun areAllNotificationsEnabled(): Boolean? {
        // Null is returned only on Oreo and above when NOTIFICATION_SERVICE yields no
        // NotificationManager.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            areNotificationsEnabledOreoAndHigher()
        } else {
            areNotificationsEnabledPreOreo()
        }
    }

    /**
     * The function checks if notifications are activated and if so it returns a map with all notification channels (and the corresponding value if they are enabled).
     * If notifications are not enabled, the map contains one entry that says "Are notifications enabled : false".
     */
    fun getNotificationChannelsEnabledStatus(): HashMap<String, Boolean>? {
        // Both branches build a map. On Oreo the map can be empty, as described for
        // getNotificationChannelsStatusFromOreoOn.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationChannelsStatusFromOreoOn()
        } else {
            getNotificationChannelsStatusPreOreo()
        }
    }

    /**
     * Returns true if the incoming call notification channel is enabled or does not exist on the device
     */
    fun isIncomingCallNotificationChannelEnabled(): Boolean {
        // Notification channels only exist from Oreo on, so older devices always report the
        // channel as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        val notificationManger =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val incomingCallNotificationChannel = notificationManger?.getNotificationChannel(
            "INCOMING_CALL_ID"
        )
        // A missing channel or a missing NotificationManager counts as enabled. Only
        // IMPORTANCE_NONE reports the channel as disabled.
        return incomingCallNotificationChannel == null ||
            incomingCallNotificationChannel.importance != NotificationManager.IMPORTANCE_NONE
    }
}
