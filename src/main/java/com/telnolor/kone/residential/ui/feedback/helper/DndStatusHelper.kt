/*
 * Decides whether do-not-disturb is on by reading the interruption filter from the notification
 * service, logging its name, and mapping it to a boolean. Only API 23 and up reads the filter;
 * older versions always report false.
 */
package com.telnolor.kone.residential.ui.feedback.helper

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import timber.log.Timber

class DndStatusHelper(private val context: Context?) {

    /**
     * @return true unless the device manufacturer is Xiaomi
     */
    private fun isXiaomiWorkaroundRequired(): Boolean {
        // Uppercasing first means any casing of the manufacturer name matches. The inverted result
        // makes filter value 5 count as active everywhere except Xiaomi.
        return Build.MANUFACTURER.uppercase() != "XIAOMI"
    }

    /**
     * @return the current interruption filter from [NotificationManager]
     */
    private fun obtainCurrentInterruptionFilter(): Int {
        return (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .currentInterruptionFilter
            .also {
                Timber.i(
                    "Current interruption filter: %s",
                    when (it) {
                        NotificationManager.INTERRUPTION_FILTER_NONE -> "INTERRUPTION_FILTER_NONE"
                        NotificationManager.INTERRUPTION_FILTER_ALARMS -> "INTERRUPTION_FILTER_ALARMS"
                        NotificationManager.INTERRUPTION_FILTER_ALL -> "INTERRUPTION_FILTER_ALL"
                        NotificationManager.INTERRUPTION_FILTER_PRIORITY -> "INTERRUPTION_FILTER_PRIORITY"
                        NotificationManager.INTERRUPTION_FILTER_UNKNOWN -> "INTERRUPTION_FILTER_UNKNOWN"
                        else -> null
                    },
                )
            }
    }

    /**
     * @return true if the device is in do not disturb mode and false if not
     */
    fun isDoNotDisturbModeActive(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the all-interruptions filter means off. None, alarms, priority and unknown all
            // count as on, with 5 as the one special case.
            when (obtainCurrentInterruptionFilter()) {
                NotificationManager.INTERRUPTION_FILTER_ALL -> return false
                5 -> return isXiaomiWorkaroundRequired()
                else -> return true
            }
        }
        return false
    }
}
