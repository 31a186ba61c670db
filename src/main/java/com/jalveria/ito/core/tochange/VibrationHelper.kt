package com.jalveria.ito.core.tochange

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** Vibrates the phone: once, or by a pattern repeated until stopped (the ringing call). */
class VibrationHelper(private val context: Context) {

    private val vibrator: Vibrator?
        get() = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    fun vibrate(milliseconds: Long) {
        vibrator?.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun vibratePattern(vibrationPattern: LongArray) {
        vibrator?.vibrate(VibrationEffect.createWaveform(vibrationPattern, 0))
    }

    fun stopVibration() {
        vibrator?.cancel()
    }
}
