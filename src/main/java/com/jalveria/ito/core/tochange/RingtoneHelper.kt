package com.jalveria.ito.core.tochange

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import java.io.IOException

/** Plays the phone's ringtone in a loop while a call comes in. */
class RingtoneHelper(private val context: Context) {

    private var player: MediaPlayer? = null

    /** Sets up the player on the phone's default ringtone; throws IOException when it can't be read. */
    @Throws(IOException::class)
    fun prepare() {
        if (player != null) return
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) ?: return
        player = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            setDataSource(context, uri)
            isLooping = true
            prepare()
        }
    }

    @Throws(IOException::class)
    fun startRingtone() {
        prepare()
        player?.takeUnless { it.isPlaying }?.start()
    }

    fun stopRingtone() {
        player?.run {
            if (isPlaying) stop()
            release()
        }
        player = null
    }
}
