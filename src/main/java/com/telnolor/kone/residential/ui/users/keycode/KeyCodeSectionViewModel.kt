/*
 * Holds the view state for the key-code section. uiModel starts from the given UsersUiModel's
 * keyCodeUiModel, and determineElementVisibility derives every show flag from that model, the
 * admin flag and the add-user flag. The two SingleLiveEvents carry one-shot requests for an
 * observer: opening the access-period picker and sharing the code.
 */
package com.telnolor.kone.residential.ui.users.keycode

import androidx.lifecycle.MutableLiveData
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.viewmodel.BaseViewModel

class KeyCodeSectionViewModel(val usersUiModel: UsersUiModel?) : BaseViewModel() {

    /*LiveDatas*/
    val uiModel = MutableLiveData(usersUiModel?.keyCodeUiModel)
    val showAccessPeriodPicker = SingleLiveEvent<Unit>()
    val shareKeyCode = SingleLiveEvent<String>()
    val shouldShowAccessPeriod = MutableLiveData(false)
    val shouldShowAccessPeriodSelection = MutableLiveData(false)
    val shouldShowKeyCode = MutableLiveData(false)
    val shouldShowKeyCodeExplanation = MutableLiveData(false)
    val shouldShowKeyCodeAdmin = MutableLiveData(false)
    val shouldShowKeyCodeHint = MutableLiveData(false)

    /**
     * The active state is written back into the held model before the flags are derived. With no
     * argument, the model's own isKeyCodeActive is reused, or true when there is no model.
     */
    fun determineElementVisibility(
        isSectionActive: Boolean = usersUiModel?.keyCodeUiModel?.isKeyCodeActive ?: true
    ) {
        uiModel.value?.isKeyCodeActive = isSectionActive
        shouldShowKeyCodeHint.value = usersUiModel?.isAddUserCase == true
        // At most one of the code and admin-code views is on, decided by appUserIsAdmin. A null
        // admin flag turns both off.
        shouldShowKeyCode.value = isSectionActive && uiModel.value?.isCodeExpired() == false && !uiModel.value?.code.isNullOrEmpty() && usersUiModel?.appUserIsAdmin == false
        shouldShowKeyCodeAdmin.value = isSectionActive && uiModel.value?.isCodeExpired() == false && !uiModel.value?.code.isNullOrEmpty() && usersUiModel?.appUserIsAdmin == true
        shouldShowAccessPeriod.value = isSectionActive && uiModel.value?.validityFrom != null
        shouldShowAccessPeriodSelection.value = isSectionActive && uiModel.value?.canAdjustedKeyCode == true && uiModel.value?.code.isNullOrEmpty()
        // The explanation is shown while an access period is set but no code exists yet
        shouldShowKeyCodeExplanation.value = isSectionActive && uiModel.value?.validityFrom != null && uiModel.value?.code.isNullOrEmpty()
    }

    fun selectAccessPeriod() {
        showAccessPeriodPicker.call()
    }

    fun sharePinCode() {
        // Nothing is posted when the code is null. Because postValue is used, this may be called
        // off the main thread.
        uiModel.value?.code?.let { shareKeyCode.postValue(it) }
    }
}
