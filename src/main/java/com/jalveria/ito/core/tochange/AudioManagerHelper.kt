package com.jalveria.ito.core.tochange

import android.content.Context
import android.media.AudioManager

/** Gives the phone's AudioManager (ringer mode, speaker). */
class AudioManagerHelper(internal val context: Context) {

    fun getAudioManager(): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
