/*
 * Turns a possibly null identifier into a LiveData of elevator UI models, built on the IO
 * dispatcher from the lift groups that the repository returns for that identifier.
 */
package com.telnolor.kone.residential.ui.home

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

class HomeElementListViewModelSpecialInlinedSwitchMapClosure2(
    private val model: HomeElementListViewModel,
) : Function<String?, LiveData<List<ElevatorUiModel>>> {
    override fun apply(input: String?): LiveData<List<ElevatorUiModel>> = liveData(Dispatchers.IO) {
		// Null or empty input emits nothing, so the LiveData gets no value. Otherwise the
		// repository flow is converted to LiveData, mapped to UI models and attached with
		// emitSource.
		input.takeIf { !it.isNullOrEmpty() }?.let {
			emitSource(model.liftCallRepository.getLiftGroups(it).asLiveData().map(
				HomeElementListViewModelSpecialInlinedSwitchMapLambda2x1x1()::apply
			))
		}
    }
}
