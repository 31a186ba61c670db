/*
 * After a permission result, asks AppStateInteractor whether the wizard is still required and
 * advances exactly one flow: the wizard state or the general app state.
 */
package com.telnolor.kone.residential.mediator

import com.jalveria.ito.core.permission.action.PermissionResultWaiter
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.wizard.state.WizardStateHandler

class PermissionMediatorImpl(
    private val appStateInteractor: AppStateInteractor,
    private val wizardStateHandler: WizardStateHandler
) : PermissionResultWaiter {

    override suspend fun determineNextState() {
        when (determineKeyTagUseCase()) {
            PermissionUsage.WIZARD -> wizardStateHandler.determineAndUpdateWizardState()
            PermissionUsage.OTHER -> appStateInteractor.determineAppState()
        }
    }

    /**
     * Reads isWizardRequired on each call, so the choice reflects the state at the moment the
     * result arrives.
     */
    private suspend fun determineKeyTagUseCase(): PermissionUsage {
        return if (appStateInteractor.isWizardRequired()) {
            PermissionUsage.WIZARD
        } else {
            PermissionUsage.OTHER
        }
    }
}
