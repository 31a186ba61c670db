/*
 * Holds one SingleLiveEvent per help destination, each fired by its matching method, and leaves
 * the actual navigation to the observing fragment. Closing goes through the base viewEvent
 * instead, and the facility manager section's visibility starts true.
 */
package com.telnolor.kone.residential.ui.help

import androidx.lifecycle.MutableLiveData
import com.telnolor.base.utilities.SingleLiveEvent
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseViewModel

class HelpViewModel : BaseViewModel() {

    /**
     * Unit events carry no data; only the fact that they fired matters to observers.
     */
    val navigateToFeedback = SingleLiveEvent<Unit>()
    val navigateToFacilityManager = SingleLiveEvent<Unit>()
    val navigateToKoneAndroidSettings = SingleLiveEvent<Unit>()
    val navigateToTutorials = SingleLiveEvent<Unit>()
    val navigateToFaq = SingleLiveEvent<Unit>()
    val isFacilityManagerSectionVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    fun navigateToFeedback() {
        navigateToFeedback.call()
    }

    fun navigateToFacilityManager() {
        navigateToFacilityManager.call()
    }

    fun navigateToKoneAndroidSettings() {
        navigateToKoneAndroidSettings.call()
    }

    fun navigateToTutorials() {
        navigateToTutorials.call()
    }

    fun navigateToFaq() {
        navigateToFaq.call()
    }

    fun closeScreen() {
        // The fragment answers CloseScreen by navigating to the main fragment, the same as a back
        // press.
        viewEvent.postValue(UiEvent.CloseScreen())
    }

    fun hideFacilityManagerSection() {
        // Setting value must happen on the main thread; nothing in this class sets it back to
        // true.
        isFacilityManagerSectionVisible.value = false
    }
}
