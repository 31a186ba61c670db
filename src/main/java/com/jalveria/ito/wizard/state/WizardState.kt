/*
 * Lists the wizard steps that the wizard screen reacts to.
 */
package com.jalveria.ito.wizard.state

enum class WizardState {
    PERMISSIONS_REQUIRED,
    KEY_TAG_ACTIVATION_REQUIRED,
    WIZARD_SUMMARY,
    WIZARD_FINISH
}
