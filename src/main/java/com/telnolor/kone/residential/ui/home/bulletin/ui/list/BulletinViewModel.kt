/*
 * Exposes the bulletin list for the facility currently selected in the data store and handles the
 * read, open and delete actions coming from the adapter it owns. A change of facility id restarts
 * loading from the interactor's flow, and each emitted list is filtered by validity, mapped to UI
 * models and published through bulletins. The screen passes that list back through
 * fillBulletinsAdapter. Read and delete post ShowProgress before the interactor call and
 * HideProgress after it, and route any exception to the shared banner store as a technical error.
 */
package com.telnolor.kone.residential.ui.home.bulletin.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.telnolor.kone.residential.ui.home.bulletin.interactor.BulletinInteractor
import com.telnolor.kone.residential.ui.home.bulletin.ui.list.adapter.SwipeableBulletinAdapter
import com.telnolor.kone.residential.ui.home.bulletin.ui.list.mapper.BulletinMapper
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.data.Bulletin
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.TimeUtil
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class BulletinViewModel(
    private val interactor: BulletinInteractor,
    private val dataStorage: ResidentialDataStore,
    private val timeUtil: TimeUtil,
    private val appStateInteractor: AppStateInteractor,
    private val bannerCommunicator: BannerStore
) : BaseViewModel() {

    val selectedFacilityPermissionId: LiveData<String> = liveData {
        emitSource(dataStorage.observeSelectedFacilityId())
    }

    /**
     * distinctUntilChanged stops a repeated facility id from restarting the load, and switchMap
     * drops the previous facility's source once a new id arrives. The validity filter uses the
     * clock at each emission, so a bulletin starting later only appears when the flow emits again.
     */
    val bulletins: LiveData<List<BulletinUiModel>> =
        selectedFacilityPermissionId.distinctUntilChanged().switchMap {
            liveData(Dispatchers.IO) {
                val data = interactor.loadBulletinsForSelectedFacilityPermissionAsFlow().asLiveData(Dispatchers.IO).distinctUntilChanged()
                emitSource(data.switchMap { bulletins ->
                    MutableLiveData<List<BulletinUiModel>>().apply {
                        value = bulletins.filter(::shouldShowBulletin).map { bulletin ->
                            with(BulletinMapper) { bulletin.toUiModel(timeUtil) }
                        }
                    }
                })
            }
        }

    val bulletinsAdapter = SwipeableBulletinAdapter(
            onBulletinRead = ::onBulletinReadClicked,
            onItemClick = ::onBulletinItemClicked,
            onRemoveItem = ::onBulletinDeleteClicked
        )

    private fun onBulletinDeleteClicked(bulletinId: String) {
        // Runs on Dispatchers.IO, so progress events must go through postValue; HideProgress is
        // posted on both the success and the catch path so the indicator is not left showing after
        // a failure.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                viewEvent.postValue(UiEvent.ShowProgress())
                interactor.deleteBulletin(bulletinId)
                viewEvent.postValue(UiEvent.HideProgress())
            } catch (e: Exception) {
                // The error banner is raised from the main thread
                launch(Dispatchers.Main) { bannerCommunicator.store.value = UiEvent.ShowTechnicalError(ErrorMessageMapper.toErrorMessageRes(e)) }
                viewEvent.postValue(UiEvent.HideProgress())
            }
        }
    }

    private fun onBulletinItemClicked(bulletin: BulletinUiModel) {
        // Hands the tapped bulletin to the shared app state instead of handling it here.
        appStateInteractor.getAppState().postValue(AppStateInteractor.AppState.Bulletin2(bulletin))
    }

    fun onBulletinReadClicked(bulletinId: String, isRead: Boolean) {
        // Unlike the delete path, this uses viewModelScope's default dispatcher; HideProgress
        // follows whether the interactor call succeeds or throws.
        viewModelScope.launch {
            try {
                viewEvent.postValue(UiEvent.ShowProgress())
                interactor.setBulletinReadValue(bulletinId, isRead)
                viewEvent.postValue(UiEvent.HideProgress())
            } catch (e: Exception) {
                // The error banner is posted from its own coroutine on the main thread
                launch(Dispatchers.Main) {
                    bannerCommunicator.store.value = UiEvent.ShowTechnicalError(ErrorMessageMapper.toErrorMessageRes(e))
                }
                viewEvent.postValue(UiEvent.HideProgress())
            }
        }
    }

    // A bulletin is shown once its validity has started and the mapper reports it as in the past
    private fun shouldShowBulletin(bulletin: Bulletin): Boolean {
        // Elvis binds tighter than &&, so this reads as (from <= now, or false when validity or
        // from is null) && (isNotInPast, or true when validity is null). Example: from = 1000 and
        // now = 2000 passes the first part, leaving the result to isNotInPast; a null validity
        // yields false.
        val currentTimestamp = Calendar.getInstance().timeInMillis
        return bulletin.validity?.from?.let {
            it <= currentTimestamp
        } ?: false && (bulletin.validity?.let {
            with(BulletinMapper) { it.isNotInPast(timeUtil) }
        } ?: true)
    }

    fun fillBulletinsAdapter(bulletins: List<BulletinUiModel>) {
        bulletinsAdapter.setItems(bulletins)
    }

}
