/*
 * Holds the phone number being edited on a settings screen and folds it into a copy of the stored
 * account settings. loadAccountSettings fills accountSettings on the IO dispatcher, and
 * saveCountryCode and closeScreen write the phone into that copy. closeScreen posts either an
 * error banner or a close event for the screen to act on.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnolor.kone.residential.R
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.AccountSettings
import com.jalveria.ito.core.data.entities.Phone
import com.jalveria.ito.core.inputvalidation.InputValidator
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsPhoneNumberViewModel(
    private val dataStorage: ResidentialDataStore
) : BaseViewModel() {

    /**
     * Stays null until the load coroutine finishes, and every copy call on it is null-safe, so
     * edits made before then are dropped.
     */
    var accountSettings: AccountSettings? = null

    val countryCode = MutableLiveData("")
    val number = MutableLiveData("")

    private fun saveNumber() {
        accountSettings = accountSettings?.copy(
            phone = Phone(countryCode.value, number.value)
        )
    }

    fun closeScreen() {
        // Country code and number are validated as one joined string, e.g. "+1" and "5550100" are
        // checked as "+15550100".
        if (!InputValidator.isValidPhoneNumber(countryCode.value + number.value)) {
            viewEvent.postValue(
                UiEvent.ShowBannerEntry(
                    BannerEntry.Error(null, R.string.settings_phoneNumberInvalid)
                )
            )
        } else {
            saveNumber()
            viewEvent.postValue(UiEvent.CloseScreen())
        }
    }

    fun loadAccountSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            accountSettings = dataStorage.loadAccountSettings()
        }
    }

    fun saveCountryCode(countryCode: String) {
        // Set with value, not postValue, so this must be called on the main thread.
        this.countryCode.value = countryCode
        accountSettings = accountSettings?.copy(
            phone = Phone(countryCode, number.value)
        )
    }

}
