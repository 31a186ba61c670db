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

import l.a.a_2

class UsersAddViewModel(
    payLoadUsersUiModel: UsersUiModel?,
    private val interactor: UserInteractor,
    private val adminDoorText: String,
    private val progressCommunicator: StateHolder
) : BaseViewModel() {

    private var payLoadUsersUiModel: UsersUiModel? = payLoadUsersUiModel

    val showDoorSelection = SingleLiveEvent<Unit>()
    val navigateBack = SingleLiveEvent<Unit>()
    val preventBackNavigation = MutableLiveData(false)
    val doorListAsString = MutableLiveData(this.payLoadUsersUiModel?.doorListAsString)
    val hasDoorsSelected = MutableLiveData(this.payLoadUsersUiModel?.hasDoorsSelected ?: false)

    // Emits the current payload once, skipping repeated equal values
    val usersUiModel = liveData(Dispatchers.b()) {
        a_2.a(this@UsersAddViewModel.toString())
        emit(this@UsersAddViewModel.payLoadUsersUiModel)
    }.distinctUntilChanged()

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

    private fun hasAtLeastOneFeature(model: UsersUiModel) = model.keyCodeUiModel?.isKeyCodeActive == true
                || model.keyTagUiModel.isKeyTagActive
                || model.koneFlowUiModel?.isKoneFlowActive == true

    private fun isKoneFlowFeatureActiveButEmailInvalid(model: UsersUiModel): Boolean {
        return model.koneFlowUiModel?.let { koneFlow ->
            koneFlow.isKoneFlowActive && InputValidator.isEmailValid(koneFlow.eMailAddress).not()
        } ?: false
    }

    fun close() {
        navigateBack.call()
    }

    fun refreshDoorList() {
        val shouldShowAdminDoorText = payLoadUsersUiModel?.koneFlowUiModel?.giveAdminRights ?: false
            && payLoadUsersUiModel?.isMe == false
        if (shouldShowAdminDoorText) {
            doorListAsString.k(adminDoorText)
            usersUiModel.value?.doors?.forEach { it.active = true }
            hasDoorsSelected.k(payLoadUsersUiModel?.hasDoorsSelected)
        } else {
            hasDoorsSelected.k(payLoadUsersUiModel?.hasDoorsSelected)
            doorListAsString.k(payLoadUsersUiModel?.doorListAsString)
        }
    }

    fun save() {
        GlobalScope.launch(Dispatchers.b()) {
            val model = payLoadUsersUiModel ?: return@launch

            if (areInputsValid(model).not()) {
                showInputErrorBanner(model)
                return@launch
            }

            try {
                preventBackNavigation.k(true)
                progressCommunicator.state.k(ProgressEvent.ShowProgressEvent(R.string.users_creating_progress_text))
                interactor.createUser(model.permissionId, model)
                progressCommunicator.state.k(ProgressEvent.HideProgressEvent())
                preventBackNavigation.k(false)
                navigateBack.k(Unit)
            } catch (e: Exception) {
                a_2.d(e)
                progressCommunicator.state.k(ProgressEvent.HideProgressEvent())
                preventBackNavigation.k(false)
                showError(ErrorMessageMapper.toErrorMessageRes(e))
            }
        }
    }

    fun showDoorSelectionScreen() {
        showDoorSelection.call()
    }

    private suspend fun showError(@StringRes errorTextId: Int) {
        withContext(Dispatchers.c()) {
             val bannerEntry = BannerEntry.Error(
                 resId = errorTextId
             )
            viewEvent.k(UiEvent.ShowBannerEntry(bannerEntry))
        }
    }

}
