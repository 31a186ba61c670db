/*
 * Holds the doorbell screen's state as LiveData built from data-store and interactor flows, which
 * are collected on the IO dispatcher. The nameplate list is rebuilt each time the admin flag
 * emits. The view observes the exposed LiveData and passes the values to the fill methods, which
 * update the adapters created here. Clicks post new states to the shared app-state LiveData, while
 * call-log filling and add-ability checks run in closure objects launched on IO.
 */
package com.telnolor.kone.residential.ui.doorbell

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.telnolor.kone.residential.ui.doorbell.adapter.CallLogItemAdapter
import com.telnolor.kone.residential.ui.doorbell.adapter.NameplateAdapter
import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractor
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.TimeUtil
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel
import com.jalveria.ito.core.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DoorbellViewModel(
    internal val dataStorage: ResidentialDataStore,
    private val appStateInteractor: AppStateInteractor,
    internal val timeUtil: TimeUtil,
    internal val nameplateInteractor: NameplateInteractor
) : BaseViewModel() {

    /**
     * The liveData builder collects the flow only while it has active observers, so the call log
     * is not read while the screen is hidden.
     */
    val callLog: LiveData<List<CallLogEntry>> = liveData {
        emitSource(dataStorage.observeCallLogEntries().asLiveData(Dispatchers.IO))
    }

    /**
     * The method reference routes each nameplate item click to onNameplatedClicked with that
     * item's id.
     */
    val nameplateAdapter = NameplateAdapter(this::onNameplatedClicked)
    val callLogAdapter = CallLogItemAdapter(appStateInteractor)

    /**
     * Starts false, so adding stays disallowed until determineNameplateAddAbility computes a
     * value.
     */
    val nameplatesAddAble = MutableLiveData<Boolean>(false)


    val isAdminUser: LiveData<Boolean> = liveData(Dispatchers.IO) {
        emitSource(
            nameplateInteractor.isAdminUserForSelectedFacilityPermission()
                .asLiveData(Dispatchers.IO)
        )
    }

    // Reloads the nameplates whenever the admin state changes, sorted by name
    val nameplates: LiveData<List<NameplateDetailModel>> = isAdminUser.switchMap { isAdmin ->
        liveData(Dispatchers.IO) {
            // switchMap drops the previous inner source when the admin flag changes, so only lists
            // mapped with the current flag are emitted.
            emitSource(
                dataStorage.loadNameplatesForSelectedFacilityPermission()!!
                    .asLiveData(Dispatchers.IO)
                    .map {
                        // sortedBy is stable, so nameplates with equal names keep their stored
                        // order.
                        it.map { nameplate ->
                            NameplateMapper.toDetailModel(nameplate, isAdmin)
                        }.sortedBy { it.name }
                    }
            )
        }
    }

    fun fillNameplatesAdapter(nameplates: List<NameplateDetailModel>) {
        nameplateAdapter.setItems(nameplates)
    }

    fun fillCallLogEntriesAdapter(callLogEntries: List<CallLogEntry>) {
        // Launching in viewModelScope cancels the work once the ViewModel is cleared.
        viewModelScope.launch(
            Dispatchers.IO,
            block = DoorbellViewModelFillCallLogEntriesAdapterClosure(this, callLogEntries)
        )
    }

    fun onNameplatedClicked(nameplateId: String) {
        // postValue delivers on the main thread, and only the last of several quick posts reaches
        // observers.
        appStateInteractor.getAppState().postValue(AppStateInteractor.AppState.Nameplate2(nameplateId))
    }

    fun onCreateNewNameplate() {
        // Unlike a click, this posts Nameplate2 without an id.
        appStateInteractor.getAppState().postValue(AppStateInteractor.AppState.Nameplate2())
    }

    fun determineNameplateAddAbility() {
        viewModelScope.launch(
            Dispatchers.IO,
            block = DoorbellViewModelDetermineNameplateAddAbilityClosure(this)
        )
    }

    companion object {
        /**
         * The add-ability closure allows adding only for admins whose nameplate limit equals this
         * value.
         */
        const val NAMEPLATE_ADD_ABILITY_LIMIT_VALUE = 1
    }
}
