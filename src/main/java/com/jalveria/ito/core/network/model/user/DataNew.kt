/*
 * Holds the shape of a user record as Gson reads it from the network: profile fields, an optional
 * phone, door access data and a block of settings flags. Nested classes mirror nested JSON
 * objects. @SerializedName maps JSON keys whose names differ from the Kotlin properties. Fields
 * typed as nullable may be missing from the payload.
 */
package com.jalveria.ito.core.network.model.user

import com.google.gson.annotations.SerializedName
import com.jalveria.ito.core.data.models.DataModelsHolder

/**
 * The JSON key "messaging" maps to isMessagingEnabled and "accessManager" maps to
 * hasAccessManagerPermission; both are mutable and default to false.
 */
data class DataNew(
    val username: String,
    val firstName: String,
    val lastName: String?,
    val email: String,
    val phone: Phone?,
    val country: String?,
    val language: String?,
    @SerializedName("messaging")
    var isMessagingEnabled: Boolean = false,
    @SerializedName("accessManager")
    var hasAccessManagerPermission: Boolean = false,
    val accessControl: AccessControl?,
    val mobileVideo: DataModelsHolder?,
    val settings: Settings?
) {
    data class Phone(
        val countryCode: String = "",
        val number: String = ""
    )

    data class AccessControl(
        val pinCode: Int = 0,
        val doors: List<Door>?
    )

    data class Door(
        val id: String,
        val twoNLocationId: String?,
        @SerializedName("authId") val authenticationId: String?,
        val publicKey: String?,
        val publicKeyId: String?,
        val securityMode: SecurityMode?,
        val description: String?,
        val serialNo: String?,
        val autoLiftCall: Boolean? = null,
        val siteName: String?,

        val timeProfile: TimeProfile?,
        val validity: Validity?
    ) {
        enum class SecurityMode {
            @SerializedName("hands_free")
            HANDS_FREE,
            @SerializedName("door_touch")
            DOOR_TOUCH,
            @SerializedName("app_touch")
            APP_TOUCH,
            @SerializedName("app_touch_pin")
            APP_TOUCH_PIN,
        }
    }

    /**
     * Here the key "messaging" maps to messageNotification, separate from the top-level
     * "messaging" flag. The flags are nullable, so a key missing from the JSON stays null rather
     * than false.
     */
    data class Settings(
        @SerializedName("quickDestination")
        var quickDestination: Boolean?,
        @SerializedName("mobileVideo")
        var mobileVideo: Boolean?,
        @SerializedName("messaging")
        var messageNotification: Boolean?
    )

    data class Apartment(
        val type: String,
        val number: String,
        val siteBlock: String
    )

    /**
     * Seven weekday flags select days, and from and to give hour-and-minute bounds, stored
     * alongside a timeZone string.
     */
    data class TimeProfile(
        val timeZone: String,
        val mon: Boolean,
        val tue: Boolean,
        val wed: Boolean,
        val thu: Boolean,
        val fri: Boolean,
        val sat: Boolean,
        val sun: Boolean,
        val from: Time,
        val to: Time
    )

    data class Time(
        val hour: Int,
        val minute: Int
    )

    data class Validity(
        val timeZone: String,
        val from: Long,
        val to: Long
    )
}
