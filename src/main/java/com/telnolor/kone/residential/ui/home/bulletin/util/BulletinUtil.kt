/*
 * String helpers for bulletin text: toHtmlText renders HTML, with single line breaks between
 * paragraphs on API 24 and later, and logs and returns the raw string if parsing throws;
 * withRemovedHtmlTags deletes every run from "<" to ">".
 */
package com.telnolor.kone.residential.ui.home.bulletin.util

import android.os.Build
import android.text.Html
import logging.core.Logger

object BulletinUtil {

    fun String.toHtmlText(): CharSequence = try {
        if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(this, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(this)
        }
    } catch (e: Exception) {
        Logger.debug(e)
        this
    }

    fun String.withRemovedHtmlTags(): String {
        val cleanr = "<[^>]+>"
        return this.replace(cleanr.toRegex(), "")
    }
}
