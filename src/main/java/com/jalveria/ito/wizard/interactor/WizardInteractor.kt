package com.jalveria.ito.wizard.interactor

import com.jalveria.ito.wizard.model.FacilitySummaryEntry

/**
 * Loads what the wizard's summary shows: the lift groups by site and the facilities of the user.
 */
interface WizardInteractor {

    suspend fun loadLiftGroupSummaries(): Map<String, List<String>>

    suspend fun loadFacilitySummaries(): List<FacilitySummaryEntry>
}
