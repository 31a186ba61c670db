/*
 * NumberPicker subclass that, on construction, reaches the framework's private mInputText field by
 * reflection and empties its input filters. Only the two-argument constructor exists, so it is
 * built through layout inflation or with explicit attributes.
 */
package com.telnolor.kone.residential.ui.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import android.widget.NumberPicker

class CustomNumberPicker : NumberPicker {

    @SuppressLint("NewApi")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        disableFocusability()
    }

    // clears the input filters of the picker's internal text field via reflection
    private fun disableFocusability() {
        NumberPicker::class.java.getDeclaredField("mInputText").apply {
            isAccessible = true
            get(this@CustomNumberPicker).apply {
                (this as EditText).filters = emptyArray<InputFilter>()
            }
        }
    }
}
