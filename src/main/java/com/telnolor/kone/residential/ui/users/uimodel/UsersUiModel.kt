/*
 * Holds the display state for one user entry on a users screen: role flags, door access, key code,
 * key tag and flow-section data. Several fields are mutable vars, so the derived getters work the
 * state out again on every read instead of caching it. KeyCodeUiModel decides expiry by calendar
 * date in the code's own time zone. Its formatters return null for an expired code and an empty
 * string when validity data is incomplete.
 */
package com.telnolor.kone.residential.ui.users.uimodel

import com.jalveria.ito.core.tochange.TimeUtil
import java.util.Calendar
import java.util.TimeZone

data class UsersUiModel(
    val permissionId: String,
    val userId: String?,
    val appUserIsAdmin: Boolean,
    val isMe: Boolean,
    val isMainUser: Boolean,
    val isAdminUser: Boolean,
    val isAddUserCase: Boolean,
    var name: String,
    var doors: List<DoorUiModel>,
    var isSmartphoneKeyActive: Boolean,
    var keyCodeUiModel: KeyCodeUiModel?,
    val keyTagUiModel: KeyTagUiModel,
    val status: UserStatus?,
    val koneFlowUiModel: KoneFlowSectionUiModel?,
    val facilityName: String,
    val hasVideoCall: Boolean,
) {
    /**
     * A null koneFlowUiModel counts as not giving admin rights, so only an admin viewing another
     * user can adjust doors.
     */
    val canAdjustDoors: Boolean
        get() = !isMe && appUserIsAdmin && koneFlowUiModel?.giveAdminRights != true
    val canRemoveUser: Boolean
        get() = !isMe && !isMainUser && appUserIsAdmin

    /**
     * Joins active door names with ", ", e.g. doors A, B and C with only A and C active give "A,
     * C". Returns null rather than an empty string when no door is active.
     */
    val doorListAsString: String? get() {
        val labelDoors = doors.filter { it.isActive }
        if (labelDoors.isEmpty()) {
            return null
        }
        var doorsAsString = ""
        labelDoors.forEach { door ->
            if (door.isActive) {
                doorsAsString += door.name
                if (door != labelDoors.last()) {
                    doorsAsString += ", "
                }
            }
        }
        return doorsAsString
    }

    /**
     * True as soon as any door exists, whether or not it is active.
     */
    val hasAccessFeature: Boolean
        get() = doors.isNotEmpty()

    val hasDoorsSelected: Boolean
        get() = doors.filter { it.isActive }.isNotEmpty()

    /**
     * False when koneFlowUiModel is null or its address is blank.
     */
    val isAppUser: Boolean
        get() = !koneFlowUiModel?.eMailAddress.isNullOrBlank()

    val shouldShowKoneFlowSection
        get() = !isMe && appUserIsAdmin && (isAppUser || isAddUserCase)

    /**
     * An app user viewed by an admin who is not themselves always shows the flow section, so this
     * is true only for the user's own entry or for a non-admin viewer.
     */
    val shouldShowSmartphoneKey: Boolean
        get() = hasAccessFeature && !shouldShowKoneFlowSection && isAppUser

    data class UserData(
        val userId: String,
        val isMainUser: Boolean,
        val isAdminUser: Boolean,
        val isMe: Boolean,
    )

    data class DoorUiModel(
        val id: String,
        val name: String,
        var isActive: Boolean,
    )

    data class KeyTagUiModel(
        var isKeyTagActive: Boolean,
        val isAddUserCase: Boolean,
        val canAddKeyTags: Boolean,
        val keyTagItems: MutableList<KeyTagItemUiModel>,
    )

    data class KeyTagItemUiModel(
        val name: String,
        val serial: String,
    )

    data class KeyCodeUiModel(
        var isKeyCodeActive: Boolean,
        val canAdjustedKeyCode: Boolean,
        val code: String? = null,
        val validityFrom: Long? = null,
        val validityTo: Long? = null,
        val validityTimeZone: String? = null
    ) {
        /**
         * Changes the time zone and time of the passed calendar in place. A null validityTo counts
         * as expired. Example: validityTo at 23:00 on day D with now at 08:00 on D means both
         * become midnight of D, and equal dates are not expired; on D+1 the code is expired.
         */
        fun isCodeExpired(todayCalendar: Calendar = Calendar.getInstance()): Boolean {
            if (this.validityTimeZone != null) {
                val timeZone = TimeZone.getTimeZone(this.validityTimeZone)
                todayCalendar.setTimeZone(timeZone)
            }
            if (validityTo == null) {
                return true
            }
            // Only the dates are compared, the time of day is stripped
            val expiredCal = Calendar.getInstance(todayCalendar.timeZone)
            expiredCal.timeInMillis = validityTo
            todayCalendar.removeDayTime()
            expiredCal.removeDayTime()
            return if (expiredCal.timeInMillis >= todayCalendar.timeInMillis) {
                false
            } else {
                true
            }
        }

        /**
         * Returns an empty string unless from, to and time zone are all set, and null when
         * expired. The second argument 3 is passed to TimeUtil as is.
         */
        fun formattedShortFromDate(): String? {
            val timeUtils = TimeUtil()
            return if (validityFrom != null && validityTo != null && validityTimeZone != null) {
                if (isCodeExpired()) return null
                timeUtils.formatInTimeZone(validityFrom, 3, validityTimeZone)
            } else {
                ""
            }
        }

        fun formattedShortToDate(): String? {
            val timeUtils = TimeUtil()
            return if (validityFrom != null && validityTo != null && validityTimeZone != null) {
                if (isCodeExpired()) return null
                timeUtils.formatInTimeZone(validityTo, 3, validityTimeZone)
            } else {
                ""
            }
        }

        /**
         * Follows the same null and empty rules as the short formatters, joining both dates as
         * "from - to" in TimeUtil's default format.
         */
        fun getFormattedValidity(): String? {
            val timeUtils = TimeUtil()
            return if (validityFrom != null && validityTo != null && validityTimeZone != null) {
                if (isCodeExpired()) return null
                val from = timeUtils.formatInTimeZone(validityFrom, timeZoneString = validityTimeZone)
                val to = timeUtils.formatInTimeZone(validityTo, timeZoneString = validityTimeZone)
                "$from - $to"
            } else {
                ""
            }
        }
    }

    data class KoneFlowSectionUiModel(
        var isKoneFlowActive: Boolean,
        val isAddUserCase: Boolean,
        var eMailAddress: String,
        var addToNameplate: Boolean,
        var giveAdminRights: Boolean,
    )

    /**
     * Returns false for a null, ACTIVATED or UNKNOWN status.
     */
    fun isNotOnboardedAppUser() = this.status == UserStatus.INVITED || this.status == UserStatus.EXPIRED

    enum class UserStatus {
        ACTIVATED,
        INVITED,
        EXPIRED,
        UNKNOWN
    }

    companion object {
        const val USER_STATUS_ACTIVATED = "ACTIVATED"
        const val USER_STATUS_INVITED = "INVITED"
        const val USER_STATUS_EXPIRED = "EXPIRED"
    }
}

/** Sets the time of day to midnight, so that only the date is compared. */
private fun Calendar.removeDayTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
