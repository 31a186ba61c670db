/*
 * For a given editable flag, builds a LiveData that follows the view model's nameplate id and
 * reloads that nameplate from the interactor on the IO dispatcher each time the id changes. Each
 * loaded value is mapped into a detail model that carries the flag. Because of switchMap, a new id
 * drops the previous load and subscribes to the new one.
 */
package com.telnolor.kone.residential.ui.doorbell

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel

import kotlinx.coroutines.Dispatchers

/**
 * Turns the editable flag into a live detail model of the currently selected nameplate.
 */
class NameplateDetailViewModelSpecialInlinedSwitchMapClosure2(private val viewModel: NameplateDetailViewModel) :
    Function<Boolean, LiveData<NameplateDetailModel>> {

    override fun apply(editable: Boolean): LiveData<NameplateDetailModel> =
        viewModel.nameplateId.distinctUntilChanged().switchMap { nameplateIdValue ->
            liveData<NameplateDetailModel>(Dispatchers.IO) {
                // distinctUntilChanged keeps unchanged nameplate emissions from rebuilding the
                // detail model.
                val nameplate = viewModel.interactor.loadNameplate(nameplateIdValue)
                    .asLiveData(Dispatchers.IO)
                    .distinctUntilChanged()

                val nameplateDetailModel = nameplate.map {
                    // If the source has no current value, the result is an empty model holding
                    // only the editable flag.
                    if (nameplate.value != null)
                        NameplateMapper.toDetailModel(it, editable)
                    else NameplateDetailModel(isEditable = editable)
                }

                // emitSource forwards every later value of the mapped source until switchMap
                // replaces this block.
                emitSource(nameplateDetailModel)
            }
        }
}
