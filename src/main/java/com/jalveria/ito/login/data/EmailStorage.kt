/*
 * Persists a single email string in a private SharedPreferences file, which is opened lazily on
 * the first save or read.
 */
package com.jalveria.ito.login.data

import android.content.Context

class EmailStorage(context: Context) {

    private val emailSharedPreferences by lazy {
        context.getSharedPreferences(EMAIL_STORAGE, Context.MODE_PRIVATE)
    }

    fun saveEmail(email: String) {
        with(emailSharedPreferences.edit()) {
            putString(EMAIL, email)
            apply()
        }
    }

    fun getEmail(): String {
        // Yields an empty string when no email has been saved yet.
        return emailSharedPreferences.getString(EMAIL, "") ?: ""
    }

    private companion object {
        const val EMAIL_STORAGE = "EMAIL_STORAGE"
        const val EMAIL = "EMAIL"
    }
}
