package com.telnolor.kone.residential.ui.home.bulletin.ui.list

import androidx.lifecycle.viewModelScope
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BulletinViewModel : BaseViewModel() {

    fun onBulletinReadClicked(bulletinId: String, isRead: Boolean) {
        viewModelScope.launch {
            try {
                viewEvent.postValue(UiEvent.ShowProgress())
                interactor.setBulletinReadValue(bulletinId, isRead)
                viewEvent.postValue(UiEvent.HideProgress())
            } catch (e: Exception) {
                // The error banner is posted from its own coroutine on the main thread
                launch(Dispatchers.Main) {
                    bannerCommunicator.value.send(UiEvent.ShowTechnicalError(ErrorMessageMapper.toErrorMessageRes(e)))
                }
                viewEvent.postValue(UiEvent.HideProgress())
            }
        }
    }
}
