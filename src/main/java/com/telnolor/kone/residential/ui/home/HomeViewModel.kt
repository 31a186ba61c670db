/*
 * Exposes the selected facility's id and that facility's permission record, both read from the
 * data store.
 */
package com.telnolor.kone.residential.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.relations.PermissionWithRef
import com.jalveria.ito.core.viewmodel.BaseViewModel

class HomeViewModel(private val dataStorage: ResidentialDataStore) : BaseViewModel() {

    val selectedFacilityPermissionId: LiveData<String> = liveData {
        // Equal consecutive ids are dropped, so they do not start a new permission lookup.
        emitSource(dataStorage.observeSelectedFacilityId().distinctUntilChanged())
    }

    /**
     * switchMap drops the previous facility's stream when the id changes, so only the current
     * facility's permission is emitted.
     */
    val selectedFacilityPermission: LiveData<PermissionWithRef> = selectedFacilityPermissionId.switchMap { id ->
        dataStorage.observeFacilityPermission(id ?: "").asLiveData()
    }
}
