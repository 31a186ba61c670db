/*
 * View model for adding a user, holding the user model passed in and exposing it and its door
 * summary as LiveData. save() checks the model on the IO dispatcher and stops with one error
 * banner if the name is blank, an active KONE flow has an invalid email, or no access feature is
 * on. A valid model is sent to the interactor while the progress indicator shows and back
 * navigation is blocked; both are reset on success or failure. refreshDoorList() chooses between
 * the admin door text and the model's own door summary.
 */
package com.telnolor.kone.residential.ui.users

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData

import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.inputvalidation.InputValidator
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class UsersAddViewModel(
    payLoadUsersUiModel: UsersUiModel?,
    private val interactor: UserInteractor,
    private val adminDoorText: String,
    private val progressCommunicator: StateHolder
) : BaseViewModel() {

    private var payLoadUsersUiModel: UsersUiModel? = payLoadUsersUiModel

    /**
     * One-shot events: the view opens the door picker or leaves the screen once per call.
     */
    val showDoorSelection = SingleLiveEvent<Unit>()
    val navigateBack = SingleLiveEvent<Unit>()
    /**
     * Set to true only while createUser is running, so the view can refuse back presses during the
     * request.
     */
    val preventBackNavigation = MutableLiveData(false)
    val doorListAsString = MutableLiveData(this.payLoadUsersUiModel?.doorListAsString)
    val hasDoorsSelected = MutableLiveData(this.payLoadUsersUiModel?.hasDoorsSelected ?: false)

    // Emits the current payload once, skipping repeated equal values
    val usersUiModel = liveData(Dispatchers.IO) {
        Timber.d(this@UsersAddViewModel.toString())
        emit(this@UsersAddViewModel.payLoadUsersUiModel)
    }.distinctUntilChanged()

    /**
     * Shows only the first failing rule, checked in the same order as areInputsValid; a valid
     * model shows nothing.
     */
    private suspend fun showInputErrorBanner(model: UsersUiModel) {
        when {
            model.name.isBlank() -> {
                showError(R.string.error_user_name_blank)
            }
            isKoneFlowFeatureActiveButEmailInvalid(model) -> {
                showError(R.string.error_email_not_valid)
            }
            hasAtLeastOneFeature(model).not() -> {
                showError(R.string.error_user_without_permission)
            }
        }
    }

    private fun areInputsValid(model: UsersUiModel) =
        model.name.isNotBlank()
            && isKoneFlowFeatureActiveButEmailInvalid(model).not()
            && hasAtLeastOneFeature(model)

    /**
     * Null key code or KONE flow models count as inactive, because they are compared with true.
     */
    private fun hasAtLeastOneFeature(model: UsersUiModel) = model.keyCodeUiModel?.isKeyCodeActive == true
                || model.keyTagUiModel.isKeyTagActive
                || model.koneFlowUiModel?.isKoneFlowActive == true

    /**
     * A missing KONE flow model counts as valid, so an email is only required once that flow is
     * active.
     */
    private fun isKoneFlowFeatureActiveButEmailInvalid(model: UsersUiModel): Boolean {
        return model.koneFlowUiModel?.let { koneFlow ->
            koneFlow.isKoneFlowActive && InputValidator.isValidEmail(koneFlow.eMailAddress).not()
        } ?: false
    }

    fun close() {
        navigateBack.call()
    }

    fun refreshDoorList() {
        // Elvis binds tighter than &&, so this is (giveAdminRights ?: false) && isMe == false. For
        // example, admin rights with isMe false gives the admin text, but isMe null gives false.
        val shouldShowAdminDoorText = payLoadUsersUiModel?.koneFlowUiModel?.giveAdminRights ?: false
            && payLoadUsersUiModel?.isMe == false
        if (shouldShowAdminDoorText) {
            doorListAsString.postValue(adminDoorText)
            // The emitted value is the payload object itself, so every one of its doors is marked
            // active; nothing changes if no value has been emitted yet.
            usersUiModel.value?.doors?.forEach { it.isActive = true }
            hasDoorsSelected.postValue(payLoadUsersUiModel?.hasDoorsSelected)
        } else {
            hasDoorsSelected.postValue(payLoadUsersUiModel?.hasDoorsSelected)
            doorListAsString.postValue(payLoadUsersUiModel?.doorListAsString)
        }
    }

    fun save() {
        // Work runs off the main thread, which is why LiveData is updated with postValue.
        GlobalScope.launch(Dispatchers.IO) {
            // Without a payload, save does nothing at all.
            val model = payLoadUsersUiModel ?: return@launch

            if (areInputsValid(model).not()) {
                showInputErrorBanner(model)
                return@launch
            }

            try {
                preventBackNavigation.postValue(true)
                progressCommunicator.state.postValue(ProgressEvent.ShowProgressEvent(R.string.users_creating_progress_text))
                interactor.createUser(model.permissionId, model)
                progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
                preventBackNavigation.postValue(false)
                navigateBack.postValue(Unit)
            } catch (e: Exception) {
                Timber.e(e)
                progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
                preventBackNavigation.postValue(false)
                showError(ErrorMessageMapper.toErrorMessageRes(e))
            }
        }
    }

    fun showDoorSelectionScreen() {
        showDoorSelection.call()
    }

    private suspend fun showError(@StringRes errorTextId: Int) {
        // Switches to the main dispatcher before posting the banner event.
        withContext(Dispatchers.Main) {
             val bannerEntry = BannerEntry.Error(
                 resId = errorTextId
             )
            viewEvent.postValue(UiEvent.ShowBannerEntry(bannerEntry))
        }
    }

}
