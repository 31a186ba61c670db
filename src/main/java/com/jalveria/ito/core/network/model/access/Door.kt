/*
 * Describes a door by its description, serial number and security mode, each nullable and
 * defaulting to null.
 */
package com.jalveria.ito.core.network.model.access

import com.google.gson.annotations.SerializedName

data class Door(var description: String? = null, var serialNo: String? = null, var securityMode: SecurityMode? = null) {
    /**
     * Gson reads and writes each constant under its snake_case SerializedName value, not the
     * Kotlin constant name.
     */
    enum class SecurityMode {
        @SerializedName("hands_free")
        HANDS_FREE,
        @SerializedName("door_touch")
        DOOR_TOUCH,
        @SerializedName("app_touch")
        APP_TOUCH,
        @SerializedName("app_touch_pin")
        APP_TOUCH_PIN
    }
}
