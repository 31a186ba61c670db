package com.telnolor.kone.residential.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.y0

internal class MainViewModelSelectedFacilityPermissionClosure(
    private val model: MainViewModel
) : Function1<String?, LiveData<MainViewModel.FacilityPermissionItem?>> {

    override fun invoke(ref: String?): LiveData<MainViewModel.FacilityPermissionItem?> {
        return model.dataStorage.observePermissionWithRef(ref.orEmpty()).asLiveData(y0.b())
                .map { it?.let(model::toUiModel) }.distinctUntilChanged()
    }
}
