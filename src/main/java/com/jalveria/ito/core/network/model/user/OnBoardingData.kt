/*
 * Holds onboarding details keyed by a permissionId as immutable data classes: a site that is
 * always present, plus optional apartment, access, intercom, lift, validity and master-phone
 * sections and several optional flags and strings. Nested types group each section's fields, and
 * as data classes they get value equality and copy from their constructor properties.
 */
package com.jalveria.ito.core.network.model.user

/**
 * Only site and permissionId are non-null; every other property may be null, so readers must
 * handle each section being absent.
 */
data class OnBoardingData(
    val site: Site,
    val apartment: Apartment?,
    val permissionId: String,
    val access: Access?,
    val intercom: Intercom?,
    val lift: Lift?,
    val messagingFeatureEnabled: Boolean?,
    val visitor: Boolean?,
    val validity: Validity?,
    val masterPhone: MasterPhone?,
    val deviceName: String?,
    val deviceAlreadyPaired: Boolean?,
    val country: String?,
    val language: String?,
) {
    data class Site(
        val city: String,
        val street: String,
        val name: String
    )

    data class Access(
        val devices: List<Any>,
        val digitalKey: DigitalKey?,
        val rfid: Rfid?,
    ) {
        /**
         * Access.Device is a different type from Intercom.Device despite the shared simple name,
         * so refer to each qualified; timeProfile may be null.
         */
        data class Device(
            val description: String,
            val timeProfile: TimeProfile?
        ) {
            data class TimeProfile(
                val from: HoursAndMinutes,
                val to: HoursAndMinutes,
                val days: List<String>
            ) {
                /**
                 * Hour and minute are plain Ints with no range check here, so any value passes
                 * through unchanged.
                 */
                data class HoursAndMinutes(
                    val hour: Int,
                    val minute: Int
                )
            }
        }

        data class DigitalKey(
            val remainingLicenses: Int,
        )

        data class Rfid(
            val remainingLicenses: Int,
            val tags: List<Tag>,
        ) {
            data class Tag(
                val id: String,
                val description: String,
                val serialNumber: String,
            )
        }
    }

    data class Intercom(
        val devices: List<Device>,
        val remainingLicenses: Int,
        val contactDisplayType: ContactDisplayType,
        val contacts: List<Contact>,
    )  {
        data class Device(
            val id: String,
            val description: String,
        )

        /**
         * Renaming or reordering these constants changes their name() and ordinal values.
         */
        enum class ContactDisplayType {
            FACILITY_NAME,
            NUMBER_AND_NAME,
            CUSTOMIZABLE
        }

        data class Contact(
            val id: String,
            val name: String?,
            val availableForMobileVideo: Boolean
        )
    }

    data class Lift(
        val floors: List<String>,
        val apartmentFloor: String?
    )

    data class MasterPhone(
        val countryCode: String,
        val number: String,
    )

    data class Apartment(
        val type: String,
        val number: String,
        val siteBlock: String
    )

    /**
     * The from and to values are raw Longs kept beside a timeZone string, and nothing here checks
     * that from precedes to.
     */
    data class Validity(
        val from: Long,
        val to: Long,
        val timeZone: String
    )
}
