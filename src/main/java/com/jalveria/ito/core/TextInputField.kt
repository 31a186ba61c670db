package com.jalveria.ito.core

/**
 *
 * This enum distinguishes between the email and password TextFields.
 *
 */
enum class TextInputField {
    /**
     * Two constants only, one for each of the email and password inputs.
     */
    EMAIL,
    PASSWORD
}
