/*
 * Backs the photo detail screen for one call-log entry: callLogPhotoDetailModel holds the photo
 * being shown, and close, delete and share act on whatever it holds. Delete and share return
 * without doing anything while the model is empty.
 */
package com.telnolor.kone.residential.ui.doorbell

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalveria.ito.core.UiEvent.ClosePhotoDetailView
import com.jalveria.ito.core.UiEvent.SharePhoto
import com.jalveria.ito.core.interactors.CallLogInteractor
import com.jalveria.ito.core.interactors.output.OutputChannel
import com.jalveria.ito.core.tochange.doorbell.model.CallLogPhotoDetailModel
import com.jalveria.ito.core.viewmodel.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CallLogDetailViewModel(
    private val callLogInteractor: CallLogInteractor,
    private val pathToScreenshots: String,
    private val screenshotInteractor: OutputChannel
) : BaseViewModel() {

    val callLogPhotoDetailModel = MutableLiveData<CallLogPhotoDetailModel>()
    /**
     * Debounce flag that is set when a share event is sent and cleared 1000 ms later, so a second
     * tap within that second sends nothing.
     */
    private var isShareRecentlyClicked = false

    fun closePhotoDetailView() {
        viewEvent.value = ClosePhotoDetailView()
    }

    suspend fun deletePhoto(){
        val photoEntryDetails = callLogPhotoDetailModel.value ?: return
        // Looks up the stored entry by the photo's timestamp. A null entry or a null path list
        // ends the call before anything is written.
        val entry = callLogInteractor.loadEntry(photoEntryDetails.timestamp)

        entry?.imagePaths?.remove(photoEntryDetails.photoName) ?: return
        callLogInteractor.insertEntry(entry)

        // The name goes to the output channel only after the updated entry has been inserted.
        screenshotInteractor.writeText(photoEntryDetails.photoName)
    }

    fun sharePhoto(){
        if (isShareRecentlyClicked) return
        callLogPhotoDetailModel.value?.let {
            isShareRecentlyClicked = true
            // This is plain concatenation, so pathToScreenshots must already end with a separator;
            // for example, "/shots/" + "a.jpg" gives "/shots/a.jpg".
            val photoName = pathToScreenshots+it.photoName
            val photoModelFile = File(photoName)
            viewEvent.value = SharePhoto(photoModelFile)
            // Re-enable sharing after a short debounce period
            viewModelScope.launch(Dispatchers.IO) {
                delay(1000)
                isShareRecentlyClicked = false
            }
        }
    }
}
