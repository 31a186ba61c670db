package com.jalveria.ito.core.tochange

import android.content.Context
import java.util.UUID

/**
 * The id by which the backend knows this smartphone (activation, smartphone update, the requests' auth header):
 * made once per installation and kept in the app's preferences.
 */
class DeviceIdProvider(private val context: Context) {

    fun getDeviceId(): String {
        val preferences = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        return preferences.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("device_id", it).apply() }
    }
}
