package com.telnolor.kone.residential.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.Transformations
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
        val newData: LiveData<SettingsScreenEntry> = Transformations.map(
            data.asLiveData(Dispatchers.Main),
            SettingsViewModelDataDataClosure1x1(this)
        )
        scope.emitSource(newData)
    }
}
