package com.jalveria.ito.core.viewmodel

import com.jalveria.ito.core.UiEvent
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.base.viewmodel.BaseEventHandler

/** The view model of a screen: sends the screen its [UiEvent]s, each once. */
abstract class BaseViewModel : BaseEventHandler() {
    val viewEvent = SingleLiveEvent<UiEvent>()
}
