/*
 * Loads the location relations from the residential data store off the main thread and maps each
 * one to a display model, using empty strings for missing manager fields. It exposes the result as
 * LiveData, which the fragment feeds into the adapter kept here.
 */
package com.telnolor.kone.residential.ui.help

import androidx.lifecycle.liveData
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers

class HelpFacilityManagerViewModel(
    residentialDataStore: ResidentialDataStore
): BaseViewModel() {

    val facilityManagerAdapter = FacilityManagerAdapter()

    /**
     * Runs on the IO dispatcher once the LiveData gains an active observer.
     */
    val uiModels = liveData(Dispatchers.IO) {

        val uiModels = residentialDataStore.loadLocationRelations()!!
            .map { relation ->
                val facilityManager = relation.location.facilityManager
                FacilityManagerItemUiModel(
                    locationName = relation.location.name,
                    locationAddress = relation.location.address.toAddressString(),
                    managerName = facilityManager?.name ?: "",
                    managerPhoneNumber = "${facilityManager?.phone?.countryCode ?: ""}${facilityManager?.phone?.number ?: ""}",
                    managerEmail = facilityManager?.email ?: ""
                )
            }

        emit(uiModels)
    }

    fun updateAdapter(list: List<FacilityManagerItemUiModel>?) {
        list?.let {
            facilityManagerAdapter.setItems(it)
        }
    }

    fun closeScreen() {
        viewEvent.value = UiEvent.CloseScreen()
    }
}
