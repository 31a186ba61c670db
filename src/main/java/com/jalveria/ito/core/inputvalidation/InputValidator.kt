package com.jalveria.ito.core.inputvalidation

import android.util.Patterns

/**
 * Checks what the user types into the sign-in and account forms.
 */
object InputValidator {

    /** An e-mail address of the usual form (name@domain.tld). */
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The Cognito user pool's password policy: 8 characters or more, with upper and lower case letters, a digit and a symbol. */
    fun isPasswordValid(password: String): Boolean =
        password.length >= 8 &&
            password.any { it.isUpperCase() } &&
            password.any { it.isLowerCase() } &&
            password.any { it.isDigit() } &&
            password.any { !it.isLetterOrDigit() && !it.isWhitespace() }

    /** A phone number with its country code: digits, maybe spaced or grouped, as the phone dialer takes them. */
    fun isValidPhoneNumber(phoneNumber: String?): Boolean =
        !phoneNumber.isNullOrBlank() && phoneNumber.startsWith("+") && Patterns.PHONE.matcher(phoneNumber).matches()

    /** The number after the country code must not repeat a trunk or international prefix ("0", "+"). */
    fun hasValidStartingChars(number: String): Boolean =
        !number.startsWith("0") && !number.startsWith("+")

    /** A free text the backend takes: not blank, without markup characters. */
    fun isValid(text: String?): Boolean =
        !text.isNullOrBlank() && text.none { it in "<>{}\\" }

    /** A person's or contact's name: see [isValid]. */
    fun isValidName(name: String?): Boolean = isValid(name)
}
