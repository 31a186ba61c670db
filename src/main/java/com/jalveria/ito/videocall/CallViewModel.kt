/*
 * Exposes an observable call for data binding, set only inside the class, and passes hang-up to
 * VideoCallManager.onIdle.
 */
package com.jalveria.ito.videocall

import androidx.databinding.ObservableField
import com.telnolor.base.viewmodel.BaseEventHandler as BaseItem

class CallViewModel(
    private val mediator: VideoCallManager,
) : BaseItem() {
    var call = ObservableField<Call>()
        private set


    fun hangUp() {
        mediator.onIdle()
    }
}
