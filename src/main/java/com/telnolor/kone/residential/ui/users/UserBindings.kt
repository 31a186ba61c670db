/*
 * Binding adapter that lets layouts pass a lambda to a Switch, which receives each new checked
 * state.
 */
package com.telnolor.kone.residential.ui.users

import android.widget.Switch
import androidx.databinding.BindingAdapter

@Suppress("unused")
object UserBindings {

    @JvmStatic
    @BindingAdapter("onCheckedChanged")
    fun onCheckedChanged(view: Switch, onCheckedChange: (Boolean) -> Unit) {
        view.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChange(isChecked)
        }
    }
}
