/*
 * Runs the nameplate detail screen. It loads a nameplate model once editability is known, and lets
 * the user toggle editing, remove call recipients, delete the nameplate or save it, reporting each
 * outcome as a UiEvent on viewEvent. cacheUiModelToCompare keeps a deep copy of the first loaded
 * model, and saving compares that copy with the live model so an unchanged nameplate simply closes
 * the screen. Save and removal run on Dispatchers.IO, bracket the interactor call with
 * ShowProgress and HideProgress, start a user-data refresh and then close the screen. Editing and
 * recipient removal change the live model in place, so the baseline copy must be cached before any
 * edit.
 */
package com.telnolor.kone.residential.ui.doorbell

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.doorbell.adapter.CallRecipientsAdapter
import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractor
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.inputvalidation.InputValidator
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.tochange.setValueOnMain
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipientType
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class NameplateDetailViewModel(
    internal val interactor: NameplateInteractor,
    private val userDataManager: BackgroundWorkInteractor
) : BaseViewModel() {

    /**
     * Baseline for change detection. It is set at most once, from the first non-null model, and a
     * null value makes saving treat the nameplate as unchanged.
     */
    private var unchangedNameplateDetailsModel: NameplateDetailModel? = null
    /**
     * An empty id makes determineTitle return "New nameplate", but a null value falls through to
     * the name-based title.
     */
    val nameplateId = MutableLiveData<String>()
    /**
     * Starts false. toggleNameplateEditing only acts while this holds a non-null value.
     */
    val editNameplateEnabled = MutableLiveData(false)
    /**
     * The adapter receives this view model's viewEvent, and removeCallRecipient refills it through
     * setItems after each removal.
     */
    val callRecipientsAdapter = CallRecipientsAdapter(viewEvent)

    /**
     * Re-emits the interactor's flow as LiveData, so observers see every later permission value
     * and not just the first.
     */
    val isAdminUser = liveData(Dispatchers.IO) {
        emitSource(interactor.isAdminUserForSelectedFacilityPermission().asLiveData(Dispatchers.IO))
    }

    /**
     * Emits a single value, the first time it is observed.
     */
    val isNameplateNameEditable = liveData(Dispatchers.IO) {
        emit(interactor.isNameplateEditableForSelectedFacilityPermission())
    }

    /**
     * distinctUntilChanged rebuilds the switchMap source only when editability actually changes
     * value, so a repeated emission keeps the current model source.
     */
    val nameplateDetailModel: LiveData<NameplateDetailModel> = isNameplateNameEditable.distinctUntilChanged().switchMap(
        NameplateDetailViewModelSpecialInlinedSwitchMapClosure2(this)::apply
    )

    /**
     * Saves the [NameplateDetailModel] to compare the object to the later changed object
     */
    fun cacheUiModelToCompare(nameplateDetailModel: NameplateDetailModel?) {
        // The guard keeps the first snapshot. Later calls, which may carry an already edited
        // model, cannot overwrite the baseline.
        if (unchangedNameplateDetailsModel == null && nameplateDetailModel != null) {
            // A data-class copy is shallow, so the recipient list and the nested phone number are
            // copied explicitly. Without that, in-place recipient removal or phone edits on the
            // live model would also change the baseline and hide the change.
            unchangedNameplateDetailsModel = nameplateDetailModel.copy(
                videoCallRecipients = nameplateDetailModel.videoCallRecipients.toMutableList(),
                audioCallRecipient = nameplateDetailModel.audioCallRecipient?.let { it.copy(phoneNumber = it.phoneNumber.copy()) }
            )
        }
    }

    /**
     * Closes the nameplate detail screen
     */
    fun closeNameplateDetailView() {
        // postValue lets this run from the IO coroutines in the save path as well as from the main
        // thread.
        viewEvent.postValue(UiEvent.CloseScreen())
    }

    /**
     * Determines the title of the screen
     */
    fun determineTitle() =
        if (nameplateId.value?.isEmpty() == true) "New nameplate"
        else "${nameplateDetailModel.value?.namePrefix} ${nameplateDetailModel.value?.name}"

    /**
     * Removes [CallRecipient] from the listing and from the [NameplateDetailModel] object
     */
    fun removeCallRecipient(callRecipient: CallRecipient) {
        // Does nothing until the model has loaded.
        nameplateDetailModel.value?.let {
            removeRecipientFromListOfCallRecipients(it, callRecipient)
            removeRecipientFromAudioCallIfAudioRecipient(callRecipient, it)
            // Rebuilds the adapter from the whole updated model rather than removing a single row.
            callRecipientsAdapter.setItems(it)
        }
    }

    /**
     * Shows the nameplate removal dialog
     */
    fun showNameplateRemovalDialog() {
        viewEvent.postValue(UiEvent.ShowNameplateRemovalDialog())
    }

    /**
     * Removes the nameplate
     */
    fun removeNameplate() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                viewEvent.setValueOnMain(UiEvent.ShowProgress(R.string.nameplate_removing_progress_text), this)
                // The let skips the interactor call when no model is loaded. The progress, refresh
                // and close steps still run.
                nameplateDetailModel.value?.nameplateId?.let {
                    interactor.removeNameplateForSelectedFacilityPermission(it)
                }
                viewEvent.setValueOnMain(UiEvent.HideProgress(), this)
                // Starts the refresh before the screen closes. It runs in GlobalScope, so it keeps
                // going after this view model is cleared.
                refreshUserData()
                viewEvent.setValueOnMain(UiEvent.CloseScreen(), this)
            } catch (exception: Exception) {
                Timber.e(exception)
                // The error is posted before HideProgress, mirroring the order used in the save
                // path.
                viewEvent.setValueOnMain(UiEvent.ShowTechnicalError(R.string.nameplate_detail_nameplate_removal_error), this)
                viewEvent.setValueOnMain(UiEvent.HideProgress(), this)
            }
        }
    }

    /**
     * Ends editing if it is enabled, determines whether changes have been made to the content
     * and creates or updates the nameplate
     */
    fun saveNameplateChangesAndCloseScreen() {
        // Ending edit mode first trims the name and runs validation, so the comparison below sees
        // the trimmed name.
        if (editNameplateEnabled.value == true) toggleNameplateEditing()
        when {
            // Uses data-class equality. For example, opening a nameplate and saving without edits
            // compares equal and only closes the screen.
            unchangedNameplateDetailsModel == null || unchangedNameplateDetailsModel == nameplateDetailModel.value -> onNoDataChanged()
            // When the model is null, the let yields null, and null == false is false, so the
            // check falls through to validation.
            nameplateDetailModel.value?.let { hasRecipient(it) } == false -> onNoRecipient()
            // On invalid input the validator has already posted its error, so returning here only
            // stops the save.
            checkAndShowInputValidationError() -> return
            else -> viewModelScope.launch(Dispatchers.IO) {
                try {
                    nameplateDetailModel.value?.let {
                        viewEvent.setValueOnMain(UiEvent.ShowProgress(determineLoadingText(it)), this)
                        when {
                            // A null or empty name shows the empty-nameplate error instead of
                            // calling the interactor.
                            isNameplateTextValid(it.name) -> {
                                interactor.createOrUpdateNameplateForSelectedFacilityPermission(it)
                                viewEvent.setValueOnMain(UiEvent.HideProgress(), this)
                                refreshUserData()
                                // Posts CloseScreen only after the create or update call has
                                // returned without throwing.
                                closeNameplateDetailView()
                            }
                            else -> {
                                viewEvent.setValueOnMain(UiEvent.HideProgress(), this)
                                viewEvent.setValueOnMain(
                                    UiEvent.ShowTechnicalError(R.string.nameplate_detail_empty_nameplate_error),
                                    this
                                )
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // The exception is mapped to a user-facing message resource, and progress is
                    // hidden before the error is shown.
                    Timber.e(exception)
                    viewEvent.setValueOnMain(UiEvent.HideProgress(), this)
                    viewEvent.setValueOnMain(
                        UiEvent.ShowTechnicalError(ErrorMessageMapper.toErrorMessageRes(exception)),
                        this
                    )
                }
            }
        }
    }

    /**
     * Share the shortcut number for an intercom
     */
    fun shareIntercomShortcutNumber() {
        // Uses the value setter, so this must be called on the main thread, as must
        // onNoDataChanged and onNoRecipient.
        viewEvent.value = UiEvent.ShareIntercomShortcutNumber()
    }

    /**
     * Toggles whether the user can edit the details of the nameplate
     */
    fun toggleNameplateEditing() {
        // Trims the name on every toggle, whether editing is being switched on or off.
        nameplateDetailModel.value?.let { it.name = it.name?.trim() }
        editNameplateEnabled.value?.let {
            editNameplateEnabled.value = it.not()
            viewEvent.postValue(UiEvent.HandleEditToggled(it.not()))
            if (it) {
                checkAndShowInputValidationError()
            }
        }
    }

    /**
     * Refreshes the user data after creating/updating or removing a nameplate
     */
    private fun refreshUserData() {
        // Fire-and-forget. Failures inside startWork are not caught here.
        GlobalScope.launch(Dispatchers.IO) { userDataManager.startWork() }
    }

    /**
     * Validates that the user-provided inputs are in the correct format.
     */
    private fun checkAndShowInputValidationError() =
        if (InputValidator.isValid(nameplateDetailModel.value?.name)) {
            // false means the name passed validation.
            false
        } else {
            // Posts the generic invalid-input error and returns true so the caller stops.
            viewEvent.postValue(UiEvent.ShowTechnicalError(R.string.users_errorInvalidInputs))
            true
        }

    /**
     * Determines the loading text for the progress dialog
     */
    private fun determineLoadingText(nameplateDetailModel: NameplateDetailModel) =
        if (nameplateDetailModel.nameplateId.isEmpty()) R.string.nameplate_adding_progress_text
        else R.string.nameplate_updating_progress_text

    /**
     * Checks if the provided [NameplateDetailModel] object has either audio recipient or video recipient
     */
    private fun hasRecipient(model: NameplateDetailModel?) =
        model?.let {
            val audioPhoneNumber = it.audioCallRecipient?.phoneNumber

            // True only when the audio phone number has both a country code and a number. For
            // example, a country code with an empty number counts as no audio recipient.
            val serially: Boolean = audioPhoneNumber?.run {
                when {
                    countryCode.isNotEmpty() -> {
                        number.isNotEmpty()
                    }
                    else -> {
                        false
                    }
                }
            } == true

            // A null or empty video list counts as no video recipient.
            val haveVideoCall = !it.videoCallRecipients.isNullOrEmpty()

            // Either kind of recipient is enough to save, and a null model yields false.
            serially || haveVideoCall
        } ?: false

    /**
     * Determines if a UI model contains a valid nameplateText
     */
    private fun isNameplateTextValid(nameplateText: String?) =
        !(nameplateText == null || nameplateText.isEmpty())

    /**
     * If there's no change in the nameplate, the screen will be closed
     */
    private fun onNoDataChanged() {
        viewEvent.value = UiEvent.CloseScreen()
    }

    /**
     * If there's no call recipient set then an error message will be shown to the user
     */
    private fun onNoRecipient() {
        viewEvent.value = UiEvent.ShowTechnicalError(R.string.nameplate_detail_no_recipient_error)
    }

    /**
     * If the [CallRecipientType.AUDIO] call recipient is removed, then it will also be
     * removed from the [NameplateDetailModel]
     */
    private fun removeRecipientFromAudioCallIfAudioRecipient(
        callRecipient: CallRecipient,
        nameplateDetailModel: NameplateDetailModel
    ) {
        // Only the audio slot is cleared here. The video list is handled by
        // removeRecipientFromListOfCallRecipients.
        if (callRecipient.callRecipientType == CallRecipientType.AUDIO) {
            nameplateDetailModel.audioCallRecipient = null
        }
    }

    /**
     * The specified [CallRecipient] is removed from the listing
     */
    private fun removeRecipientFromListOfCallRecipients(
        nameplateDetailModel: NameplateDetailModel,
        callRecipient: CallRecipient
    ) {
        // apply removes the recipient from the list in place and returns that same list instance.
        val videoCallRecipients = nameplateDetailModel.videoCallRecipients.apply {
            remove(callRecipient)
        }
        // Writes the list back to the live model's property. When the passed model is that same
        // live model, this reassigns the list it already holds.
        this@NameplateDetailViewModel.nameplateDetailModel.value?.videoCallRecipients = videoCallRecipients
    }
}
