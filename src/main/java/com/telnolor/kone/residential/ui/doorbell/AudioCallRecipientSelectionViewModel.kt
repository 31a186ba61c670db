/*
 * Backs a form that edits one audio call recipient, which is held as a mutable object in
 * `audioCallRecipient` and starts out empty with type "ALWAYS". The radio handler changes the
 * recipient's type in place. Pressing done strips spaces from the number, then runs the checks in
 * a fixed order and posts only the first error found. On success it posts
 * `AudioCallRecipientAdded` carrying the recipient, and removal posts the same event carrying
 * null. `dtmfCode` is loaded once on the IO dispatcher, with "*" appended.
 */
package com.telnolor.kone.residential.ui.doorbell

import android.widget.RadioGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractor
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.inputvalidation.InputValidator
import com.jalveria.ito.core.tochange.doorbell.model.AudioCallRecipient
import com.jalveria.ito.core.network.model.user.AccountConfiguration.PhoneNumber
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers

class AudioCallRecipientSelectionViewModel(
    private val nameplateInteractor: NameplateInteractor
) : BaseViewModel() {
    val audioCallRecipient = MutableLiveData(
        AudioCallRecipient(
            description = "",
            phoneNumber = PhoneNumber(countryCode = "", number = ""),
            type = "ALWAYS"
        )
    )
    val dtmfCode = liveData(Dispatchers.IO) {
        emit(nameplateInteractor.loadDtmfCode() + "*")
    }
    val isEditMode = MutableLiveData(false)
    /**
     * If `audioCallRecipient` holds null, no check runs and this returns true.
     */
    private fun isInputValid(): Boolean {
        var isFormValid = true
        audioCallRecipient.value?.let { recipient ->
            val phoneNumber = "${recipient.phoneNumber.countryCode}${recipient.phoneNumber.number}"
            val isPhoneNumberValid = InputValidator.isValidPhoneNumber(phoneNumber)
            val isContactNameValid = InputValidator.isValidName(recipient.description)
            // The starting-character check looks only at the local number, without the country
            // code.
            if (!InputValidator.hasValidStartingChars(recipient.phoneNumber.number)) {
                isFormValid = false
                viewEvent.postValue(UiEvent.ShowTechnicalError(R.string.phone_number_wrong_starting_chars))
            } else if (recipient.isPhoneNumberEmpty() || !isPhoneNumberValid) {
                isFormValid = false
                viewEvent.postValue(UiEvent.ShowTechnicalError(R.string.phone_number_not_valid))
            } else if (recipient.description.isEmpty() || !isContactNameValid) {
                isFormValid = false
                viewEvent.postValue(UiEvent.ShowTechnicalError(R.string.contact_name_not_valid))
            }
        }
        return isFormValid
    }
    private fun AudioCallRecipient.isPhoneNumberEmpty() = phoneNumber.run {
        countryCode.isEmpty() || number.isEmpty()
    }
    private fun removeWhitespacesOfPhoneNumber() {
        // Changes the held object in place, so the `isInputValid` call that follows reads the
        // stripped number, e.g. "176 123 45" becomes "17612345".
        audioCallRecipient.value?.apply {
            val phoneNumberWithoutWhitespaces = phoneNumber.number.replace(" ", "")
            phoneNumber.number = phoneNumberWithoutWhitespaces
        }
    }
    fun onCancelClicked() {
        viewEvent.postValue(UiEvent.CloseScreen())
    }
    fun onDoneClicked() {
        // Stripping must happen before validation, or the spaces would reach `isValidPhoneNumber`.
        removeWhitespacesOfPhoneNumber()
        if (!isInputValid())
            return
        audioCallRecipient.value?.let {
            viewEvent.postValue(UiEvent.AudioCallRecipientAdded(it))
        }
    }
    fun onRemoveAudioCallRecipientClicked() {
        viewEvent.postValue(UiEvent.ShowAudioCallRecipientRemovalDialog())
    }
    fun onWhenUseAudioCallSwitched(radioGroup: RadioGroup, id: Int) {
        // Reads the group's checked id rather than `id`. Any other id leaves the type unchanged.
        when (radioGroup.checkedRadioButtonId) {
            R.id.audioCallRecipientSelection_always_radioButton -> {
                audioCallRecipient.value?.type = "ALWAYS"
            }
            R.id.audioCallRecipientSelection_videoNotAvailable_radioButton -> {
                audioCallRecipient.value?.type = "FALLBACK"
            }
        }
    }
    fun removeAudioCallRecipient() {
        // A null recipient in the added event is what signals removal to the observer.
        viewEvent.postValue(UiEvent.AudioCallRecipientAdded(audioCallRecipient = null))
    }
}
