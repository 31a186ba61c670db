package com.jalveria.ito.core.tochange

import com.telnolor.base.utilities.SingleLiveEvent
import com.jalveria.ito.core.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun SingleLiveEvent<UiEvent>.setValueOnMain(projectEvent: UiEvent, scope: CoroutineScope) {
    scope.launch(Dispatchers.Main) {
        setValue(projectEvent)
    }
}
