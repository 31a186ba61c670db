/*
 * Supplies the lift status panel with a LiveData of the current lift call from the data store. It
 * also holds observable fields for data binding, which onLiftStateReceived fills from a lift
 * state.
 */
package com.telnolor.kone.residential.ui.home

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.LiftCall
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers

class LiftStatusPanelViewModel(private val dataStorage: ResidentialDataStore) : BaseViewModel() {

    /**
     * The fields start as empty strings until the first state arrives.
     */
    val fromFloor = ObservableField("")
    val toFloor = ObservableField("")
    val currentFloorDescription = ObservableField("")
    val liftStateModel = ObservableField<LiftCall.LiftStateModel>()

    val currentLiftCall: LiveData<LiftCall> = liveData {
        // The flow is collected on the IO dispatcher. The !! throws if the store returns no flow.
        emitSource(dataStorage.observeLiftCall()!!.asLiveData(context = Dispatchers.IO))
    }

    /**
     * Copies one state and its current, source and destination floor marks into the bound fields,
     * replacing the earlier values.
     */
    fun onLiftStateReceived(liftState: LiftCall.LiftStateModel) {
        liftStateModel.set(liftState)
        currentFloorDescription.set(liftState.currentFloorMark)
        fromFloor.set(liftState.sourceFloorMark)
        toFloor.set(liftState.destinationFloorMark)
    }
}
