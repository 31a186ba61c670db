/*
 * Brings MainActivity to the front when the video-call module reports an action, starting it from
 * a plain Context.
 */
package com.telnolor.kone.residential.mediator

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.telnolor.kone.residential.ui.main.MainActivity
import com.jalveria.ito.videocall.CallActionListener

class MainActivityLauncher(private val context: Context) : CallActionListener {
    override fun onAction() {
        Intent(context, MainActivity::class.java).apply {
            // NEW_TASK lets the start succeed from a non-Activity context; CLEAR_TOP reuses an
            // existing MainActivity instead of stacking another.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }.let { intent ->
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
