/*
 * Stores migration state in a private SharedPreferences file: two flags (migrate on login, user
 * migrated), the current migration phase, and two Long values (doze-until and last data fetch).
 * Each getter returns a default when nothing is stored. Each setter writes with apply(), which
 * updates memory at once and writes to disk asynchronously.
 */
package com.jalveria.ito.core.data.cognito

import android.content.Context
import android.content.SharedPreferences
import com.jalveria.ito.core.data.models.COGNITO_MIGRATION_PHASE
import logging.core.Logger

class CognitoMigrationStorage(context: Context) {

    companion object {

        private const val SHARED_PREFS_COGNITO_MIGRATION_KEY = "COGNITO_MIGRATION_STORAGE_KEY"

        private const val MIGRATION_ON_LOGIN = "MIGRATION_ON_LOGIN"
        private const val IS_USER_MIGRATED = "IS_USER_MIGRATED"
        private const val COGNITO_MIGRATION_PHASE = "COGNITO_MIGRATION_PHASE"
        private const val TIME_OF_LAST_MIGRATION_DATA_FETCH = "TIME_OF_LAST_MIGRATION_DATA_FETCH"
        private const val MIGRATION_DOZE_UNTIL = "MIGRATION_DOZE_UNTIL"
    }

    fun clearAll() {
        // Removes every key, so every getter returns its default afterwards.
        sharedPreferences.edit().clear().apply()
    }

    fun getMigrationPhase(): COGNITO_MIGRATION_PHASE? {
        // Returns null when no phase was stored or after clearAll. The stored text must match an
        // enum constant name, or valueOf throws IllegalArgumentException.
        return sharedPreferences.getString(COGNITO_MIGRATION_PHASE, null)?.let {
            // The fully qualified name is needed because the bare name here resolves to the string
            // key constant.
            com.jalveria.ito.core.data.models.COGNITO_MIGRATION_PHASE.valueOf(it)
        }
    }

    fun isMigrationOnLogin(): Boolean {
        return sharedPreferences.getBoolean(MIGRATION_ON_LOGIN, false)
    }

    fun isUserMigrated(): Boolean {
        return sharedPreferences.getBoolean(IS_USER_MIGRATED, false).also {
            Logger.log("Migration: is user migrated: $it")
        }
    }

    /**
     * Both Long getters return 0 when the value was never set or was cleared.
     */
    fun getMigrationDozeUntil(): Long {
        return sharedPreferences.getLong(MIGRATION_DOZE_UNTIL, 0L)
    }

    fun getTimeOfLastMigrationDataFetch(): Long {
        return sharedPreferences.getLong(TIME_OF_LAST_MIGRATION_DATA_FETCH, 0L)
    }

    fun setMigrationOnLogin(value: Boolean) {
        sharedPreferences.edit().putBoolean(MIGRATION_ON_LOGIN, value).apply()
    }

    fun setUserMigrated(value: Boolean) {
        sharedPreferences.edit().putBoolean(IS_USER_MIGRATED, value).apply().let {
            Logger.log("Migration: store user is migrated: $value")
        }
    }

    fun setMigrationDozeUntil(value: Long) {
        sharedPreferences.edit().putLong(MIGRATION_DOZE_UNTIL, value).apply()
    }

    fun setMigrationPhase(migrationPhase: COGNITO_MIGRATION_PHASE) {
        sharedPreferences.edit().putString(COGNITO_MIGRATION_PHASE, migrationPhase.toString()).apply()
    }

    fun setTimeOfLastMigrationDataFetch(value: Long) {
        sharedPreferences.edit().putLong(TIME_OF_LAST_MIGRATION_DATA_FETCH, value).apply()
    }

    /**
     * Opened on first access rather than in the constructor; MODE_PRIVATE keeps the file to this
     * app.
     */
    private val sharedPreferences: SharedPreferences
        by lazy { context.getSharedPreferences(SHARED_PREFS_COGNITO_MIGRATION_KEY, Context.MODE_PRIVATE) }
}
