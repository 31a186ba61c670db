/*
 * Picks the next navigation step after key-tag handling. If the app-state interactor says the
 * wizard is required, the wizard state handler decides the next state; otherwise the app-state
 * interactor does. It also records in the stored wizard data that key-tag activation was put off.
 */
package com.telnolor.kone.residential.mediator

import com.telnolor.kone.residential.mediator.KeyTagUsage.OTHER
import com.telnolor.kone.residential.mediator.KeyTagUsage.WIZARD
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.service.ServiceController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.wizard.state.WizardStateHandler

internal class KeyTagMediatorImpl(
    private val appStateInteractor: AppStateInteractor,
    private val wizardStateHandler: WizardStateHandler,
    private val userDataManager: ResidentialDataStore
) : ServiceController {
    override suspend fun determineNextState() {
        when (determineKeyTagUseCase()) {
            WIZARD -> wizardStateHandler.determineAndUpdateWizardState()
            else -> appStateInteractor.determineAppState()
        }
    }

    override suspend fun onActivateKeyTagLater() {
        // This is a read-modify-write: only askForKeyTagScan changes, and the loaded wizard data
        // is saved back with its other values.
        with(userDataManager.loadWizardData()) {
            copy(askForKeyTagScan = false)
        }.run { userDataManager.saveWizardData(this) }
    }

    private suspend fun determineKeyTagUseCase(): KeyTagUsage =
        if (appStateInteractor.isWizardRequired()) WIZARD else OTHER
}
