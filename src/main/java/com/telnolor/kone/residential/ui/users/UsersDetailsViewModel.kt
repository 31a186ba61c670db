/*
 * Exposes a one-shot navigateBack event that both close and save fire; UsersDetailsFragment
 * observes it to pop the screen.
 */
package com.telnolor.kone.residential.ui.users

import com.telnolor.base.utilities.SingleLiveEvent
import com.jalveria.ito.core.viewmodel.BaseViewModel

class UsersDetailsViewModel : BaseViewModel() {
    val navigateBack: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun close() {
        navigateBack.call()
    }

    fun save() {
        navigateBack.call()
    }
}
