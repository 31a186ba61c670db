/*
 * Turns text containing newline markers into plain text, using HTML line breaks and Android's HTML
 * parser.
 */
package com.telnolor.kone.residential.utilities.helper

import android.os.Build
import android.text.Html

object HtmlFormatter {

    fun formatHtml(value: String?): String {
        // Both real newlines and the two-character backslash-n sequence become breaks; null
        // becomes an empty string.
        val text = value?.replace("\n", "<br>")?.replace("\\n", "<br>") ?: ""
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString()
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text).toString()
        }
    }
}
