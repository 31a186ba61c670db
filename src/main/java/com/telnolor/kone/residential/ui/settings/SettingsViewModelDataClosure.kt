/*
 * Serves as the suspend block of a liveData builder: it loads the settings flow from the view
 * model's interactor, collects it as live data on the main dispatcher, maps each value through
 * SettingsViewModelDataDataClosure1x1, and makes that the scope's source.
 */
package com.telnolor.kone.residential.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import com.jalveria.ito.core.data.entities.data.Data

/**
 * Loads the settings flow and emits it, mapped, as the source of the settings live data.
 */
internal class SettingsViewModelDataClosure(internal val viewModel: SettingsViewModel) :
    suspend (LiveDataScope<Data>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Data>) {
        val data: Flow<Data> = viewModel.settingsInteractor.loadData() as Flow<Data>
        val newData: LiveData<Data> = data.asLiveData(Dispatchers.Main).map(
            SettingsViewModelDataDataClosure1x1(this)::apply
        )
        // The scope keeps forwarding mapped values until a later emit or emitSource replaces this
        // source.
        scope.emitSource(newData)
    }
}
