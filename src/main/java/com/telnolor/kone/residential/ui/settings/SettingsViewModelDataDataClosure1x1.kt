package com.telnolor.kone.residential.ui.settings

import androidx.arch.core.util.Function
import com.jalveria.ito.core.data.entities.data.Data

/**
 * Passes Data through unchanged and updates the walking speed label as a side effect.
 */
internal class SettingsViewModelDataDataClosure1x1(private val dataClosure: SettingsViewModelDataClosure): Function<Data, Data> {
    override fun apply(data: Data): Data {
        val viewModel = dataClosure.viewModel
        // Transform the Data into a walking speed translation reference
        viewModel.translatedWalkingSpeedResource.value =
                viewModel.determineWalkingSpeedTranslation(data.accountSettings?.walkingsspeed)
        // Return the data
        return data
    }

}
