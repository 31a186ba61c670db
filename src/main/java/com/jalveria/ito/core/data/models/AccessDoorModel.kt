/*
 * Describes one access door: its security mode, identifiers, site and lift-call setting, plus an
 * optional time profile and validity kept private. Equality, hashing and the text form are written
 * by hand over all nine constructor values, so they act like a data class that also covers the
 * private ones.
 */
package com.jalveria.ito.core.data.models

class AccessDoorModel(
    val securityMode: SecurityMode,
    val serialNo: String,
    val twoNLocationId: String,
    val description: String,
    val backendDeviceId: String,
    val autoLiftCallSettings: Boolean,
    val siteName: String,
    private val timeProfile: TimeProfile? = null,
    private val validity: Validity? = null
) {
    // Location id and serial number joined by a dash
    val displayId: String
        get() = String.format("%s-%s", twoNLocationId, serialNo)

    /**
     * Two doors match only when every property agrees, the private time profile and validity
     * included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccessDoorModel)
            return false

        if (securityMode != other.securityMode) return false
        else if (serialNo != other.serialNo) return false
        else if (twoNLocationId != other.twoNLocationId) return false
        else if (description != other.description) return false
        else if (backendDeviceId != other.backendDeviceId) return false
        else if (autoLiftCallSettings != other.autoLiftCallSettings) return false
        else if (siteName != other.siteName) return false
        else if (timeProfile != other.timeProfile) return false
        else if (validity != other.validity) return false

        return true
    }

    /**
     * Folds the same nine values as equals, in the same order, multiplying by 31 at each step; a
     * null time profile or validity adds 0.
     */
    override fun hashCode(): Int {
        var result = securityMode.hashCode()
        result = 31 * result + serialNo.hashCode()
        result = 31 * result + twoNLocationId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + backendDeviceId.hashCode()
        // A Boolean counts as 1 for true and 0 for false.
        result = 31 * result + (if (autoLiftCallSettings) 1 else 0)
        result = 31 * result + siteName.hashCode()
        result = 31 * result + (timeProfile?.hashCode() ?: 0)
        result = 31 * result + (validity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccessDoorModel(securityMode=$securityMode, serialNo=$serialNo, twoNLocationId=$twoNLocationId, description=$description, backendDeviceId=$backendDeviceId, autoLiftCallSettings=$autoLiftCallSettings, siteName=$siteName, timeProfile=$timeProfile, validity=$validity)"
    }

    enum class SecurityMode {
        HANDS_FREE,
        DOOR_TOUCH,
        APP_TOUCH,
        APP_TOUCH_PIN
    }

    /**
     * Has no fields and no equals of its own, so two instances are equal only when they are the
     * same object, and the same holds for doors holding them.
     */
    class Validity

    class TimeProfile
}
