/*
 * Runs an elevator-control screen where the user either calls a lift through a favourite slot or
 * edits a slot's source and destination floors. The lift group streams from the repository into
 * liftGroup. Tapping a slot calls the lift if the group has a favourite at that position;
 * otherwise it enters edit mode by setting curFavouriteCallIndex. onConfirm saves the selection
 * through reportLiftCall and then either leaves edit mode or calls the lift. Progress and errors
 * are posted as viewEvent values, and one-shot outcomes go out through the SingleLiveEvent fields.
 */
package com.telnolor.kone.residential.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.base.utilities.helper.ConnectivityHelper
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.UiEvent.HideProgress
import com.jalveria.ito.core.UiEvent.ShowProgress
import com.jalveria.ito.core.UiEvent.ShowTechnicalError
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.elevator.LiftCallRepository.CallResult
import com.jalveria.ito.core.elevator.LiftEventReporter
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.tochange.setValueOnMain
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.core.Logger

class HomeElevatorControlViewModel(
    private val permissionId: String,
    private val liftGroupId: String,
    private val isCancellable: Boolean,
    private val liftCallInteractor: LiftCallRepository,
    private val elevatorEventTracker: LiftEventReporter,
    private val connectivityHelper: ConnectivityHelper
) : BaseViewModel() {
    val onLiftCalled = SingleLiveEvent<Unit>()
    /**
     * Carries the whole TooManyRequests result so the view can read its details.
     */
    val showThrottlingMessage = SingleLiveEvent<CallResult.TooManyRequests>()
    val onCancelPressed = SingleLiveEvent<Unit>()
    val updateWidget = SingleLiveEvent<Unit>()
    // 3 is the index used when no favourite call is selected for editing
    var curFavouriteCallIndex = MutableLiveData<Int>(3)
    /**
     * Set by the view before onConfirm; updateFavouriteCall sends null floors as empty strings.
     */
    var sourceFloor: String? = null
    var destinationFloor: String? = null
    /**
     * Starts at isCancellable, is forced to true when editing begins, and is restored by onConfirm
     * after an edit.
     */
    val isCancelButtonVisible = MutableLiveData<Boolean>(isCancellable)
    /**
     * The builder collects the repository flow only while observed, so the value stays null until
     * the first emission; until then hasFavouriteFor returns false and any tap enters edit mode.
     */
    val liftGroup: LiveData<LiftGroup?> = liveData {
        emitSource(liftCallInteractor.getLiftGroup(permissionId, liftGroupId).asLiveData())
    }

    private fun hasFavouriteFor(favPos: Int): Boolean =
        liftGroup.value?.favouriteCalls?.any { it.position == favPos } ?: false

    private fun showLiftThrottlingError(liftCallResult: CallResult) {
        if (liftCallResult is CallResult.TooManyRequests) {
            showThrottlingMessage.value = liftCallResult
        }
    }

    /**
     * Progress is shown before the repository call and hidden after it returns or throws.
     */
    suspend fun callLiftForFavourite(position: Int) {
        elevatorEventTracker.logLiftGroupEvent(liftGroupId)
        try {
            viewEvent.setValueOnMain(
                ShowProgress(R.string.home_elevatorProcessingElevatorInteraction),
                viewModelScope
            )
            val liftCallResult = liftCallInteractor.requestLiftCall(
                permissionId,
                liftGroupId,
                position
            )
            viewEvent.setValueOnMain(HideProgress(), viewModelScope)

            // Only Unavailable triggers onLiftCalled; TooManyRequests shows the throttling
            // message, and every other result shows a generic technical error.
            when (liftCallResult) {
                is CallResult.Unavailable -> {
                    elevatorEventTracker.logDefaultEvent()
                    onLiftCalled.value = Unit
                }
                is CallResult.TooManyRequests -> {
                    elevatorEventTracker.logSourcedFailure(
                        EventReasonSource.FlowApi,
                        EventErrorReason.TooManyRequests
                    )
                    showLiftThrottlingError(liftCallResult)
                }
                else -> {
                    elevatorEventTracker.logSourcedFailure(
                        EventReasonSource.FlowApi,
                        EventErrorReason.UnknownError
                    )
                    viewEvent.setValueOnMain(
                        ShowTechnicalError(ErrorMessageMapper.toErrorMessageRes(null)),
                        viewModelScope
                    )
                }
            }
        } catch (ex: Exception) {
            Logger.error(ex)
            elevatorEventTracker.logManualFailure(ex)
            // This assigns the value directly, which LiveData requires on the main thread; both
            // callers in this class launch on Dispatchers.Main.
            viewEvent.value = ShowTechnicalError(ErrorMessageMapper.toErrorMessageRes(ex))
            viewEvent.setValueOnMain(HideProgress(), viewModelScope)
        }
    }

    /**
     * The offline error does not stop the method, so edit mode is entered whether or not the phone
     * is connected.
     */
    fun changeFavourite(position: Int) {
        if (!connectivityHelper.isConnected()) {
            viewEvent.setValueOnMain(
                ShowTechnicalError(R.string.general_noPhoneConnection_ErrorMessage),
                viewModelScope
            )
        }
        curFavouriteCallIndex.value = position
        isCancelButtonVisible.value = true
    }

    /**
     * The first press while editing only leaves edit mode; a press outside edit mode is passed to
     * the view.
     */
    fun onCancelClicked() {
        if (curFavouriteCallIndex.value != 3) {
            curFavouriteCallIndex.value = 3
        } else {
            onCancelPressed.value = Unit
        }
    }

    /**
     * updateFavouriteCall always runs first. When editing slot 1, slot 1 is reported and the index
     * returns to 3 without a lift call. When the index is already 3, slot 3 is reported and then
     * the lift is called for slot 3.
     */
    fun onConfirm() {
        viewModelScope.launch(Dispatchers.Main) {
            updateFavouriteCall()
            if (curFavouriteCallIndex.value != 3) {
                curFavouriteCallIndex.value = 3
                isCancelButtonVisible.value = isCancellable
            } else {
                callLiftForFavourite(3)
            }
        }
    }

    /**
     * A slot with a saved favourite calls the lift at once; an empty slot opens it for editing.
     */
    fun onFavouriteClicked(position: Int) {
        if (!hasFavouriteFor(position)) {
            changeFavourite(position)
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                callLiftForFavourite(position)
            }
        }
    }

    suspend fun updateFavouriteCall() {
        Logger.debug("Selected values are: curFavPosition ${curFavouriteCallIndex.value}, source: $sourceFloor, destination: $destinationFloor")
        try {
            viewEvent.setValueOnMain(
                ShowProgress(R.string.home_elevatorProcessingElevatorInteraction),
                viewModelScope
            )
            // A null index returns before the floors are reported.
            liftCallInteractor.reportLiftCall(
                permissionId,
                liftGroupId,
                curFavouriteCallIndex.value ?: return,
                sourceFloor ?: "",
                destinationFloor ?: ""
            )
            viewEvent.setValueOnMain(HideProgress(), viewModelScope)
            // Reached only when reportLiftCall returns without throwing.
            updateWidget.value = Unit
        } catch (e: Exception) {
            Logger.error(e)
            viewEvent.setValueOnMain(
                ShowTechnicalError(ErrorMessageMapper.toErrorMessageRes(e)),
                viewModelScope
            )
            viewEvent.setValueOnMain(HideProgress(), viewModelScope)
        }
    }
}
