/*
 * Maps a facility reference to LiveData of its UI item by collecting the storage flow on
 * Dispatchers.IO, converting each value with the view model's toUiModel and dropping repeated
 * equal values.
 */
package com.telnolor.kone.residential.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers

internal class MainViewModelSelectedFacilityPermissionClosure(
    private val model: MainViewModel
) : Function1<String?, LiveData<MainViewModel.FacilityPermissionItem?>> {

    override fun invoke(ref: String?): LiveData<MainViewModel.FacilityPermissionItem?> {
        // A null reference is queried as an empty string, and a null stored value stays null.
        return model.dataStorage.observeFacilityPermission(ref.orEmpty()).asLiveData(Dispatchers.IO)
                .map { with(model) { it?.toUiModel() } }.distinctUntilChanged()
    }
}
