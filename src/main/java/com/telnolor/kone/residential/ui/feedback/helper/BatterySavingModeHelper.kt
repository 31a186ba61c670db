package com.telnolor.kone.residential.ui.feedback.helper

import android.content.Context
import android.os.Build
import android.os.PowerManager

/** The phone's power-saving state, as the feedback's device information reports it. */
object BatterySavingModeHelper {

    fun isBatterySavingModeActivated(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode ?: false

    /** @return null below Android M, which has no battery optimization */
    fun isIgnoringBatteryOptimizations(context: Context): Boolean? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        return (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)
            ?.isIgnoringBatteryOptimizations(context.packageName)
    }
}
