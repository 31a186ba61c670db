/*
 * Small extensions: one sets a UI event on the main dispatcher, and two switch a view between
 * visible and gone.
 */
package com.jalveria.ito.core.tochange

import android.view.View
import com.telnolor.base.utilities.SingleLiveEvent
import com.jalveria.ito.core.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun SingleLiveEvent<UiEvent>.setValueOnMain(projectEvent: UiEvent, scope: CoroutineScope) {
    // Callers on any thread can use this; if the scope is already cancelled, the event is not
    // delivered.
    scope.launch(Dispatchers.Main) {
        setValue(projectEvent)
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
