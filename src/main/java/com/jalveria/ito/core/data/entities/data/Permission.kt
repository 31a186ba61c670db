/*
 * Holds one permission record as immutable values: facility details, numeric limits, access and
 * feature flags, and optional settings. Only the nested AlexaSettings can cross an Android Parcel,
 * and it carries just its permission id.
 */
package com.jalveria.ito.core.data.entities.data

import android.os.Parcel
import android.os.Parcelable

/**
 * locationName defaults to an empty string and settings to null, so callers may omit both.
 */
data class Permission(
    val id: String,
    val kenNumber: String,
    val facility: Facility?,
    val limits: Limits?,
    val facilityAdmin: Boolean,
    val managedUser: Boolean?,
    val locationName: String = "",
    val facilityNameLabel: String,
    val hasAccess: Boolean,
    val hasVideoCall: Boolean,
    val settings: PermissionSettings? = null,
    val hasBulletinFeature: Boolean
) {
    data class Facility(
        val homeFloor: String?,
        val number: String?,
        val siteBlock: String?,
        val type: String?,
        val availableFloors: List<String>?
    )

    /**
     * Limits is not a data class, so two instances compare equal only when they are the same
     * object.
     */
    class Limits(
        val digitalKey: Int?,
        val rfidTag: Int?,
        val users: Int?,
        val videoCall: Int?,
        val user: Int?,
        val nameplate: Int?,
        val keyCode: Int?,
        val voiceCall: Int?
    )

    data class AlexaSettings(
        val permissionId: String
    ): Parcelable {
        /**
         * The single string written here must match the single read in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(permissionId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AlexaSettings> {
            override fun createFromParcel(parcel: Parcel): AlexaSettings {
                // A null string in the parcel throws here.
                return AlexaSettings(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AlexaSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PermissionSettings(
        val autoLiftForAccess: Boolean?,
        val autoLiftForIntercom: Boolean?,
        val missedCallPicture: Boolean?,
        val smartphoneKey: Boolean?

    )

}
