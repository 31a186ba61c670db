/*
 * A binding adapter that fills a spinner from a string list and resets it to its first entry.
 */
package com.telnolor.kone.residential.ui.widget

import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatSpinner

import com.telnolor.kone.residential.R

import kotlin.jvm.JvmStatic

object Bindings {

    @JvmStatic
    fun setEntriesAndCallbackDoor(
            spinner: AppCompatSpinner,
            entries: List<String>?) {

        entries?.let {
            // A new adapter is built on every binding, so the spinner always shows the latest
            // list.
            val adapter = ArrayAdapter<String>(spinner.context, R.layout.widget_configuration_spinner, it)
            spinner.adapter = adapter
            adapter.notifyDataSetChanged()
            adapter.setDropDownViewResource(R.layout.widget_configuration_spinner_dropdown)
        }

        // Runs even when entries is null; false turns off the selection animation.
        spinner.setSelection(0, false)
    }
}
