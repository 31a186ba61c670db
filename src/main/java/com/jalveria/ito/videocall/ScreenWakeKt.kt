package com.jalveria.ito.videocall

import android.app.Activity
import android.content.Context
import android.os.PowerManager
import android.view.WindowManager

fun Activity.requestWakeup() {
    window.run {
        // FLAG_TURN_SCREEN_ON is deprecated, so the warning is silenced for this one call only.
        @Suppress("DEPRECATION")
        addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        // The screen stays on only while this window is visible, and the flag never wakes the
        // device by itself.
        addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/**
 * Creates a proximity screen-off wake lock that is not reference counted,
 * or returns null when the device does not support that wake lock level.
 */
fun Activity.requestProximityScreenOffWakeLock(): PowerManager.WakeLock? {
    val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager
    if (powerManager != null && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
        return powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "com.jalveria.ito.videocall:call"
        ).apply {
            // Not reference counted, so one release() frees the lock however many times acquire()
            // was called.
            setReferenceCounted(false)
        }
    }
    return null
}
