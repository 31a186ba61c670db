/*
 * Drives a bulletin detail screen. One-off UI actions such as closing, asking to confirm a delete,
 * and errors go out through viewEvent, while isProgressVisible holds a loading flag for the view
 * to observe. Marking as read and deleting call the interactor on the IO dispatcher inside
 * viewModelScope. Any exception is turned into a string resource by ErrorMessageMapper and posted
 * as a technical error event.
 */
package com.telnolor.kone.residential.ui.home.bulletin.ui.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnolor.base.utilities.helper.ConnectivityHelper
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.home.bulletin.interactor.BulletinInteractor
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel
import com.jalveria.ito.core.viewmodel.BaseViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BulletinDetailViewModel (private val interactor: BulletinInteractor,
                               private val connectivityHelper: ConnectivityHelper) : BaseViewModel() {

    //region ====================================== [Fields] ================================================================
    val isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    //endregion ====================================== [Fields] ===============================================================

    //region ====================================== [Additional APIs] =======================================================
    fun closeScreen() {
        viewEvent.postValue(UiEvent.CloseScreen())
    }

    fun showDeleteBulletinDialog(bulletinId: String) {
        viewEvent.postValue(UiEvent.ShowDeleteBulletinDialog(bulletinId))
    }

    fun markBulletinAsRead(bulletinId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                interactor.setBulletinReadValue(bulletinId, true)
            } catch (e: Exception) {
                // Any exception from the interactor is caught here, so a failed read update shows
                // up only as this error event.
                launch(Dispatchers.Main) { viewEvent.postValue(UiEvent.ShowTechnicalError(resId = ErrorMessageMapper.toErrorMessageRes(e))) }
            }
        }
    }

    /**
     * Sends a request to [interactor] to delete the bulletin and updates the view according to the outcome:
     * In case the request was successful closes the screen, otherwise shows an appropriate error message
     */
    fun deleteBulletin(bulletinId: String) {
        // The connection check runs before any coroutine starts, so when offline no progress is
        // shown and the interactor is never called.
        if (!connectivityHelper.isConnected()) {
            viewEvent.postValue(
                UiEvent.ShowTechnicalError(resId = R.string.general_noPhoneConnection_ErrorMessage)
            )
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue is used because this runs on an IO thread, not the main thread.
                isProgressVisible.postValue(true)
                interactor.deleteBulletin(bulletinId)
                isProgressVisible.postValue(false)
                // Progress is hidden before the screen closes. Both values are posted from the IO
                // thread.
                closeScreen()
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    // Progress is also reset on failure, so the loading indicator does not stay
                    // visible after a delete throws.
                    isProgressVisible.postValue(false)
                    viewEvent.postValue(UiEvent.ShowTechnicalError(resId = ErrorMessageMapper.toErrorMessageRes(e)))
                }
            }
        }
    }

    fun determineSubtitleText(bulletin: BulletinUiModel): String {
        // Uses the default locale's short date and medium time styles.
        val dateTime = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(bulletin.date.time)
        val dayOfWeek = SimpleDateFormat("EEEE", Locale.getDefault()).format(bulletin.date.time)
        // The result has the form "<sender> - <weekday name> <short date> <medium time>", with the
        // weekday spelled out in full by the "EEEE" pattern.
        return bulletin.sender + " - " + dayOfWeek + " " + dateTime
    }
    //endregion ====================================== [Additional APIs] ======================================================

}
