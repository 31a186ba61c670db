/*
 * Stores the home floor selected in the picker. closeScreen asks the fragment to close by posting
 * a CloseScreen event.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseViewModel

class SettingsHomeFloorViewModel : BaseViewModel() {
    var selectedHomeFloorValue = ""
    fun closeScreen() {
        viewEvent.postValue(UiEvent.CloseScreen())
    }
}
