/*
 * Onboarding wizard state; keyTag is the only property that can change after construction.
 */
package com.jalveria.ito.core.data.entities

data class WizardData(
    val wizardDataId: Int? = null,
    val askForKeyTagScan: Boolean = true,
    var keyTag: KeyTag? = null,
    val requiredOnboardingWizard: Boolean = false
)
