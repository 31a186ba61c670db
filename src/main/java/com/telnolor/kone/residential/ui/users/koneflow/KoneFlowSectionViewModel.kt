/*
 * Backs one section of a user screen with LiveData that a view binds to, seeded from the optional
 * UsersUiModel. determineElementVisibility recomputes every show flag from the section's active
 * state and user properties. The toggle methods flip a LiveData value and, for nameplate and admin
 * rights, write it back into the shared koneFlowUiModel. resendEmail calls the interactor on the
 * IO dispatcher and reports the outcome through BannerStore.
 */
package com.telnolor.kone.residential.ui.users.koneflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.UiEvent.HandleEditToggled
import com.jalveria.ito.core.UiEvent.ShowBannerEntry
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.core.Logger

class KoneFlowSectionViewModel(private val usersUiModel: UsersUiModel?, private val interactor: UserInteractor, private val bannerCommunicator: BannerStore) : BaseViewModel() {

    /**
     * Holds the same koneFlowUiModel reference, so setting isKoneFlowActive through it changes the
     * parent model too.
     */
    val uiModel = MutableLiveData<UsersUiModel.KoneFlowSectionUiModel?>(usersUiModel?.koneFlowUiModel)

    val editMailEnabled = MutableLiveData(false)
    val resendEmailEnabled = MutableLiveData(true)

    val addToNameplate = MutableLiveData(usersUiModel?.koneFlowUiModel?.addToNameplate ?: false)
    val hasGivenAdminRights = MutableLiveData(usersUiModel?.koneFlowUiModel?.giveAdminRights ?: false)

    val shouldShowAddToNameplate = MutableLiveData(false)
    val shouldShowEmailAddress = MutableLiveData(false)
    val shouldShowAdminRights = MutableLiveData(false)
    val shouldShowEditEmailAddress = MutableLiveData(false)
    val shouldShowResendEmailAddress = MutableLiveData(false)

    /**
     * Uses postValue so it can be called from the IO coroutine in resendEmail; the banner lasts
     * 8000 ms.
     */
    private fun showErrorMessage(messageRes: Int) {
        bannerCommunicator.store.postValue(
                ShowBannerEntry(
                        BannerEntry.Error(resId = messageRes, durationInMilliseconds = 8000L)))
    }

    private fun showEventMessage(messageRes: Int) {
        bannerCommunicator.store.postValue(
                ShowBannerEntry(
                        BannerEntry.Event(resId = messageRes, durationInMilliseconds = 8000L)))
    }

    /**
     * With no argument it reapplies the stored active flag; with one it stores the new flag before
     * deriving the show values.
     */
    fun determineElementVisibility(isSectionActive: Boolean = uiModel.value?.isKoneFlowActive == true) {
        uiModel.value?.isKoneFlowActive = isSectionActive

        // Equality, not AND: with video call available, active with add-user case shows it, and so
        // does inactive without add-user case.
        shouldShowAddToNameplate.value = uiModel.value?.let { model ->
            isSectionActive == model.isAddUserCase && usersUiModel?.hasVideoCall == true
        } ?: false

        shouldShowEmailAddress.value = isSectionActive
        shouldShowAdminRights.value = isSectionActive && usersUiModel?.isMainUser == false
        shouldShowEditEmailAddress.value = isSectionActive && (uiModel.value?.isAddUserCase == true || usersUiModel?.isNotOnboardedAppUser() == true)

        // The negated check is true only when usersUiModel is non-null and its isAddUserCase is
        // false.
        shouldShowResendEmailAddress.value =
                isSectionActive && !(usersUiModel?.isAddUserCase != false) &&
                        (uiModel.value?.isAddUserCase == true || usersUiModel?.isNotOnboardedAppUser() == true)

    }

    fun resendEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            val permissionId = usersUiModel?.permissionId
            val userId = usersUiModel?.userId
            // Missing ids end the coroutine before the button is disabled, so nothing changes.
            permissionId ?: return@launch
            userId ?: return@launch

            // Disabled for the request; both the success and the failure path enable it again.
            resendEmailEnabled.postValue(false)
            try {
                interactor.resendInvitation(permissionId, userId)
                showEventMessage(R.string.users_emailWasSent)
                resendEmailEnabled.postValue(true)
            } catch (e: Exception) {
                Logger.debug(e)
                showErrorMessage(ErrorMessageMapper.toErrorMessageRes(e))
                resendEmailEnabled.postValue(true)
            }
        }
    }

    /**
     * A null value makes this a no-op; otherwise the new state is mirrored into the model.
     */
    fun toggleAddToNameplate() {
        addToNameplate.value?.let {
            addToNameplate.value = !it
            usersUiModel?.koneFlowUiModel?.addToNameplate = !it
        }
    }

    fun toggleAdminRights() {
        hasGivenAdminRights.value?.let {
            usersUiModel?.koneFlowUiModel?.giveAdminRights = !it
            hasGivenAdminRights.value = !it
        }
    }

    fun toggleMailEditing() {
        editMailEnabled.value?.let {
            editMailEnabled.value = !it
            // Tells the view the new edit state.
            viewEvent.postValue(HandleEditToggled(!it))
        }
    }
}
