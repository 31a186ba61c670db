/*
 * Backs a screen that shows one user's keys and door access and lets the viewer edit them. Its
 * state starts from an optional payload from an earlier screen; the payload is replaced by freshly
 * loaded data whenever it is absent or describes the viewer themself. The usersUiModel builder and
 * refreshDoorList turn that state into door-related LiveData. save checks the inputs, may ask the
 * view to confirm removing access, and then calls updateUser. onSmartphoneKeyChanged writes a
 * single setting, then calls the SIP controller and the app state interactor, and rolls everything
 * back if any step throws.
 */
package com.telnolor.kone.residential.ui.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.mapper.toUiModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.inputvalidation.InputValidator
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.tochange.progress.ProgressEvent.HideProgressEvent
import com.jalveria.ito.core.tochange.progress.ProgressEvent.ShowProgressEvent
import com.jalveria.ito.core.UiEvent.HandleEditToggled
import com.jalveria.ito.core.UiEvent.ShowBannerEntry
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * adminDoorText replaces the door list text for other users who have admin rights.
 * progressCommunicator carries progress events shared outside this ViewModel.
 */
class UsersKeysViewModel(
    payLoadUsersUiModel: UsersUiModel?,
    internal val usersInteractor: UserInteractor,
    private val appStateInteractor: AppStateInteractor,
    private val settingsInteractor: AccountSettingsRepository,
    private val appServiceManager: SipController,
    private val dataStorage: ResidentialDataStore,
    private val adminDoorText: String,
    internal val progressCommunicator: StateHolder
) : BaseViewModel() {

    // holds the payload from the previous screen
    private var payLoadUsersUiModel: UsersUiModel? = payLoadUsersUiModel

    /**
     * Starts from the payload, or false without one. It is overwritten when usersUiModel loads and
     * changed optimistically by onSmartphoneKeyChanged, which flips it back on failure.
     */
    var isSmartphoneKeyActive: MutableLiveData<Boolean> =
        MutableLiveData(payLoadUsersUiModel?.isSmartphoneKeyActive ?: false)
    val editNameEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasDoorsSelected: MutableLiveData<Boolean> = MutableLiveData(payLoadUsersUiModel?.hasDoorsSelected ?: false)
    val navigateBack: SingleLiveEvent<Unit> = SingleLiveEvent()
    val showRemoveAccessDialog: SingleLiveEvent<Unit> = SingleLiveEvent()
    val showErrorMessage: SingleLiveEvent<Int> = SingleLiveEvent()
    val preventBackNavigation: MutableLiveData<Boolean> = MutableLiveData(false)
    val isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    val showDoorSelection: SingleLiveEvent<Unit> = SingleLiveEvent()
    val removeUser: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * The builder runs once the LiveData is first observed. A payload for another user is emitted
     * as is, and refreshDoorList is not called for it. A null payload, or one with isMe true,
     * falls through to loading from the data store.
     */
    val usersUiModel: LiveData<UsersUiModel> = liveData(Dispatchers.Main) {
        // We have received the payload from another screen so we use it
        val payLoad = this@UsersKeysViewModel.payLoadUsersUiModel
        if (payLoad != null) {
            if (!payLoad.isMe) {
                emit(payLoad)
                return@liveData
            }
        }

        // We fetch the payload from DB
        val myPermission = dataStorage.loadSelectedFacilityPermission()
        val freshModel = usersInteractor.loadPermissionUsersData("")?.let {
            it.toUiModel(myPermission)
        }

        // Both flags fall back to false when loading yields no model. postValue is used, so
        // observers see them after the current main-thread frame.
        hasDoorsSelected.postValue(freshModel?.canAdjustDoors ?: false)
        isSmartphoneKeyActive.postValue(freshModel?.isSmartphoneKeyActive == true)
        // Later calls to save, removeUser, updateUser and refreshDoorList read this field. If it
        // becomes null here, those calls do nothing or post null-derived values.
        this@UsersKeysViewModel.payLoadUsersUiModel = freshModel

        if (freshModel == null) {
            return@liveData
        } else {
            emit(freshModel)
            // Runs after emit, so usersUiModel.value already holds freshModel when refreshDoorList
            // reads it.
            refreshDoorList()
            return@liveData
        }
    }

    /**
     * These start from the payload, and refreshDoorList later overwrites them with the admin or
     * regular values.
     */
    val doorListAsString: MutableLiveData<String?> =
        MutableLiveData(payLoadUsersUiModel?.doorListAsString)
    val canAdjustDoors: MutableLiveData<Boolean> =
        MutableLiveData(payLoadUsersUiModel?.canAdjustDoors ?: false)

    /**
     * Example: a name of "  " fails at once. A non-blank name still fails if the flow feature is
     * active with an invalid email.
     */
    private fun areInputsValid(usersUiModel: UsersUiModel): Boolean {
        return !(usersUiModel.name.isBlank()) && !isKoneFlowFeatureActiveButEmailInvalid(usersUiModel)
    }

    private fun isKoneFlowFeatureActiveButEmailInvalid(usersUiModel: UsersUiModel): Boolean {
        val koneFlowUiModel = usersUiModel.koneFlowUiModel
        // A user with no flow model never fails the email check.
        val isKoneFlowFeatureActiveButEmailInvalid = if (koneFlowUiModel == null) {
            false
        } else {
            koneFlowUiModel.isKoneFlowActive && !InputValidator.isValidEmail(koneFlowUiModel.eMailAddress)
        }
        return isKoneFlowFeatureActiveButEmailInvalid
    }

    /**
     * Returns true only when no doors are selected but a non-empty key code or a non-empty key tag
     * list still exists. Example: hasDoorsSelected false and a code of "1234" gives true, so save
     * opens the dialog. A null tag list counts as empty.
     */
    private fun needToRemoveAccess(): Boolean {
        // no need to remove access if doors have not been disabled
        if (payLoadUsersUiModel?.hasDoorsSelected == true) {
            return false
        }

        // need to remove access if keytag or door code have been enabled
        return !(payLoadUsersUiModel?.keyCodeUiModel?.code.isNullOrEmpty())
                || (payLoadUsersUiModel?.keyTagUiModel?.keyTagItems?.isEmpty() == false)
    }

    /**
     * Sends the banner through the base class viewEvent stream instead of showErrorMessage.
     */
    private fun showError(error: Int) {
        val errorBannerEntry = BannerEntry.Error(resId = error)
        viewEvent.postValue(ShowBannerEntry(errorBannerEntry))

    }

    /**
     * Uses the same checks and order as areInputsValid, so at most one banner is shown, and the
     * name error comes first.
     */
    private fun showInputErrorBanner(usersUiModel: UsersUiModel) {
        if (usersUiModel.name.isBlank()) {
            showError(R.string.error_user_name_blank)
        } else if (isKoneFlowFeatureActiveButEmailInvalid(usersUiModel)) {
            showError(R.string.error_email_not_valid)
        }
    }


    fun close() {
        navigateBack.call()
    }


    /**
     * The switch is updated before the coroutine starts, so the UI reflects the change at once.
     */
    fun onSmartphoneKeyChanged(isChecked: Boolean) {
        this.isSmartphoneKeyActive.postValue(isChecked)

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val settings = settingsInteractor.loadPermissionSettings(
                    payLoadUsersUiModel?.permissionId ?: ""
                )
                Timber.e(settings.toString())

                // the whole settings object is copied to toggle just one value
                val newSettings =
                    settings?.copy(smartphoneKey = isChecked) ?: return@launch

                settingsInteractor.updatePermissionSettings(
                    payLoadUsersUiModel?.permissionId ?: "",
                    newSettings
                )

                // disconnect runs for both states, and unregister runs only when the key is being
                // turned on.
                appServiceManager.disconnect()

                if (isChecked) {
                    appServiceManager.unregister()
                }

                // after settings are updated we want to update our ui
                val userModel = this@UsersKeysViewModel.usersUiModel.value
                // This mutates the current model in place. No new value is emitted, so
                // usersUiModel observers are not notified.
                userModel?.isSmartphoneKeyActive = isChecked

                // checks if SIP should be enabled now
                appStateInteractor.determineAppState()

            } catch (e: Exception) {
                Timber.e(e)
                showErrorMessage.postValue(R.string.users_errorSmartPhoneKeyUpdateFailed)
                // Reset settings as something went wrong
                settingsInteractor.restoreOldPermissionSettings()
                val userModel = this@UsersKeysViewModel.usersUiModel.value
                userModel?.isSmartphoneKeyActive = !isChecked

                this@UsersKeysViewModel.isSmartphoneKeyActive.postValue(!isChecked)
            }

        }
    }

    /**
     * The admin branch applies only to other users with giveAdminRights: the text becomes
     * adminDoorText and every door is marked active. The viewer themself and non-admin users get
     * the payload text and flags.
     */
    fun refreshDoorList() {
        // users with admin rights get the admin door text and all doors active
        if (payLoadUsersUiModel?.koneFlowUiModel?.giveAdminRights == true) {
            if (payLoadUsersUiModel?.isMe == false) {
                doorListAsString.postValue(adminDoorText)
                canAdjustDoors.postValue(payLoadUsersUiModel?.canAdjustDoors)
                usersUiModel.value?.doors?.forEach {
                    it.isActive = true
                }
                hasDoorsSelected.postValue(usersUiModel.value?.hasDoorsSelected)
                return
            }
        }
        hasDoorsSelected.postValue(usersUiModel.value?.hasDoorsSelected)
        doorListAsString.postValue(payLoadUsersUiModel?.doorListAsString)
        canAdjustDoors.postValue(payLoadUsersUiModel?.canAdjustDoors == true)
    }

    /**
     * Returns silently when there is no payload or no userId.
     */
    fun removeUser() {
        GlobalScope.launch(Dispatchers.Main) {
            val uiModel = payLoadUsersUiModel ?: return@launch
            val permissionId = uiModel.permissionId
            val userId = uiModel.userId ?: return@launch

            try {
                // Progress is shown both locally and through the shared StateHolder. Both success
                // and failure hide both of them, so neither stays visible.
                isProgressVisible.postValue(true)
                progressCommunicator.state.postValue(ShowProgressEvent(R.string.users_removing_progress_text))
                usersInteractor.deleteUser(permissionId, userId)
                progressCommunicator.state.postValue(HideProgressEvent())
                isProgressVisible.postValue(false)
                navigateBack.postValue(Unit)
            } catch (e: Exception) {
                Timber.e(e)
                progressCommunicator.state.postValue(HideProgressEvent())
                isProgressVisible.postValue(false)
                // The exception is mapped to a string resource for the view to show.
                showErrorMessage.postValue(ErrorMessageMapper.toErrorMessageRes(e))
            }
        }


    }

    /**
     * The order matters: invalid input stops with a banner, then pending access removal stops with
     * a dialog, and only then is the update started. A null payload does nothing.
     */
    fun save() {
        payLoadUsersUiModel?.let {
            if (!areInputsValid(it)) {
                showInputErrorBanner(it)
                return
            }

            if (needToRemoveAccess()) {
                showRemoveAccessDialog.call()
                return
            }

            updateUser()
        }
    }

    fun showDoorSelectionScreen() {
        showDoorSelection.call()
    }

    fun showUserRemovalDialog() {
        removeUser.call()
    }

    /**
     * Does nothing while the flag is null. setValue needs the main thread, and the posted event
     * carries the new state.
     */
    fun toggleNameEditing() {
        val editState = editNameEnabled.value ?: return
        editNameEnabled.setValue(!editState)
        viewEvent.postValue(HandleEditToggled(!editState))
    }

    /**
     * The payload is captured when the call is made, and the update runs in a coroutine on the
     * main dispatcher.
     */
    fun updateUser() {
        payLoadUsersUiModel?.let {
            GlobalScope.launch(Dispatchers.Main, block = UsersKeysViewModelUpdateUserInlinedLetLambda1(it, this))
        }
    }

}
