package com.telnolor.base.utilities.view

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Binding adapters for the app's views. */
object ViewHelper {

    /** Keeps the keyboard from learning what is typed into [editText] (names, e-mail addresses, codes). */
    @JvmStatic
    fun applyFlag(editText: EditText, apply: Boolean) {
        editText.imeOptions = if (apply) {
            editText.imeOptions or EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
        } else {
            editText.imeOptions and EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING.inv()
        }
    }
}
