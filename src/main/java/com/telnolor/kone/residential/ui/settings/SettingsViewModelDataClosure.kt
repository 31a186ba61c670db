package com.telnolor.kone.residential.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Loads the settings flow and emits it, mapped, as the source of the settings live data.
 */
internal class SettingsViewModelDataClosure(private val model: SettingsViewModel) :
    suspend (LiveDataScope<SettingsScreenEntry>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<SettingsScreenEntry>) {
        val data: Flow<SettingsScreenEntry> = model.settingsInteractor.loadData() as Flow<SettingsScreenEntry>
        val newData: LiveData<SettingsScreenEntry> = data.asLiveData(Dispatchers.Main).map(
            SettingsViewModelDataDataClosure1x1(this)::apply
        )
        scope.emitSource(newData)
    }
}
