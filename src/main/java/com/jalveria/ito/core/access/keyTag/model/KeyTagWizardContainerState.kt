package com.jalveria.ito.core.access.keyTag.model

/**
 * The step of the key tag wizard that its container shows.
 */
enum class KeyTagWizardContainerState {
    KEY_TAG_SCANNER,
    KEY_TAG_ACTIVATION,
    KEY_TAG_ACTIVATION_SUCCESS
}
