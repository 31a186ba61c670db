/*
 * Persists a single logout reason in a private SharedPreferences file. It stores value.toString()
 * and reads the value back with valueOf.
 */
package com.jalveria.ito.core.tochange

import android.content.Context
import com.jalveria.ito.core.data.models.LogoutReason

class LogoutReasonStorage(context: Context) {

    companion object {

        private const val KEY = "LOGOUT_REASON_STORAGE"
        private const val LOGOUT_REASON = "LOGOUT_REASON"
    }

    /**
     * Lazy, so the preferences file is opened on first access rather than at construction.
     */
    private val sharedPreferencesLazy = lazy {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE)
    }

    /**
     * clear() empties the whole file, not just the reason key; apply() writes asynchronously.
     */
    fun clearLogoutReason() = getSharedPreferences().edit().clear().apply()

    fun hasLogoutReason() = getSharedPreferences().contains(LOGOUT_REASON)

    /**
     * An absent key yields SESSION_EXPIRED; valueOf throws if the stored text matches no constant.
     */
    fun getLogoutReason() = getSharedPreferences().getString(LOGOUT_REASON, "SESSION_EXPIRED")
        .let { LogoutReason.valueOf(it ?: "SESSION_EXPIRED") }

    fun setLogoutReason(value: LogoutReason) = getSharedPreferences().edit()
        .putString(LOGOUT_REASON, value.toString()).apply()

    private fun getSharedPreferences() = sharedPreferencesLazy.value
}
