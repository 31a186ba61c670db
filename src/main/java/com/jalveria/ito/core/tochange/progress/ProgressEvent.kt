package com.jalveria.ito.core.tochange.progress

import androidx.annotation.StringRes

/**
 * What a screen asks of the progress indicator through [StateHolder]: show it (with a text, maybe not
 * cancelable) or hide it.
 */
sealed class ProgressEvent {
    class ShowProgressEvent(@StringRes val textResource: Int? = null, val cancelable: Boolean = true) : ProgressEvent()
    class HideProgressEvent : ProgressEvent()
}
