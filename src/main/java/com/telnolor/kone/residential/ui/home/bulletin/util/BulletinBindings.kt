/*
 * Data binding adapter for the formatText attribute: renders the string as HTML through
 * BulletinUtil and shows empty text for null.
 */
package com.telnolor.kone.residential.ui.home.bulletin.util

import android.widget.TextView
import androidx.databinding.BindingAdapter

object BulletinBindings {

    @JvmStatic
    @BindingAdapter(value = ["formatText"])
    fun formatText(
        textview: TextView,
        htmlText: String?
    ) {

        textview.text = htmlText?.let { with(BulletinUtil) { it.toHtmlText() } } ?: ""
    }

}
