/*
 * Keeps one Session in a private SharedPreferences file, using each Key constant's name as its
 * entry key. saveSession writes all six fields in one edit and loadSession reads them back.
 * clearSession removes all six entries, while hasSession checks only the refresh token entry. The
 * preferences file is opened lazily on first use.
 */
package com.jalveria.ito.core.network.auth

import android.content.Context
import android.content.SharedPreferences

class SessionStorage(context: Context) {
    private val preferences by lazy { context.getSharedPreferences("session_key_2", Context.MODE_PRIVATE) }

    /**
     * A null refresh token saved through putString removes that entry, so this returns false for
     * such a session.
     */
    fun hasSession(): Boolean = preferences.contains(Key.REFRESH_TOKEN.name)

    fun loadSession(): Session {
        // Absent entries fall back to an empty username, null tokens and name, and an expiry of 0.
        return Session(
            preferences.getString(Key.USERNAME.name, ""),
            preferences.getString(Key.ACCESS_TOKEN.name, null),
            preferences.getLong(Key.ACCESS_TOKEN_EXPIRED_DATA.name, 0),
            preferences.getString(Key.IDENTITY_TOKEN.name, null),
            preferences.getString(Key.IDENTITY_NAME.name, null),
            preferences.getString(Key.REFRESH_TOKEN.name, null)
        )
    }

    fun saveSession(session: Session) {
        // apply writes to disk asynchronously, but a later loadSession already sees the new values
        // in memory.
        preferences.edit()
            .putString(Key.USERNAME.name, session.username)
            .putString(Key.ACCESS_TOKEN.name, session.accessToken)
            .putLong(Key.ACCESS_TOKEN_EXPIRED_DATA.name, session.accessTokenExpiredDate ?: 0)
            .putString(Key.IDENTITY_TOKEN.name, session.identityToken)
            .putString(Key.IDENTITY_NAME.name, session.identityName)
            .putString(Key.REFRESH_TOKEN.name, session.refreshToken)
            .apply()
    }

    fun clearSession() {
        preferences.edit()
            .remove(Key.USERNAME.name)
            .remove(Key.ACCESS_TOKEN.name)
            .remove(Key.ACCESS_TOKEN_EXPIRED_DATA.name)
            .remove(Key.IDENTITY_TOKEN.name)
            .remove(Key.IDENTITY_NAME.name)
            .remove(Key.REFRESH_TOKEN.name)
            .apply()
    }

    /**
     * Stored data is looked up by these constant names, so renaming a constant loses access to
     * entries already saved.
     */
    private enum class Key {
        USERNAME, ACCESS_TOKEN, ACCESS_TOKEN_EXPIRED_DATA, IDENTITY_TOKEN, IDENTITY_NAME, REFRESH_TOKEN
    }
}
