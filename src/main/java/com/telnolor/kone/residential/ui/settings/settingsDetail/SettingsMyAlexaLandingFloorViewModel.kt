/*
 * Holds the floor label chosen in the picker and signals the fragment, through a CloseScreen
 * event, to return it.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseViewModel

class SettingsMyAlexaLandingFloorViewModel : BaseViewModel() {

    var selectedLandingFloorValue: String = ""

    fun closeScreen() {
        viewEvent.setValue(UiEvent.CloseScreen())
    }
}
