/*
 * Holds a nested, immutable model: each location holds apartments, and each apartment holds its
 * doors, intercoms, elevators, people, visitors, permission flags and licence values.
 */
package com.jalveria.ito.core.network.model.people

data class MyPeopleResponse(
    val locations: List<Location>
) {
    data class Location(
        val kenNumber: String,
        val name: String,
        val address: Address?,
        val apartments: List<Apartment>,
        val timeZone: String
    )

    data class Address(
        val street: String,
        val city: String,
        val postalCode: String
    )

    /**
     * The doors, intercoms, elevators and people lists may be null, while visitors is never null,
     * so callers must treat null and empty lists separately.
     */
    data class Apartment(
        val apartmentId: String,
        val permissionId: String,
        val number: String,
        val type: String,
        val siteBlock: String,
        val doors: List<Door>?,
        val intercoms: List<Intercom>?,
        val elevators: List<Elevator>?,
        val people: List<People>?,
        val visitors: List<Visitor>,
        val permission: Permission,
        val license: Licence
    )

    data class Permission(
        val accessManager: Boolean,
        val messagingFeatureEnabled: Boolean
    )

    data class Door(
        val id: String,
        val name: String,
        val timeProfile: TimeProfile?
    )

    data class Intercom(
        val id: String,
        val name: String
    )

    data class Elevator(
        val id: String,
        val name: String
    )

    /**
     * Each flag is a nullable Boolean, so a missing value stays distinct from false.
     */
    data class People(
        val id: String,
        val name: String,
        val email: String,
        val messaging: Boolean?,
        val accessManager: Boolean?,
        val liftIntegration: Boolean?,
        val intercoms: List<Intercom>?,
        val doors: List<Door>?,
        val activated: Boolean?
    )

    /**
     * When the constructor is not given activated, it is false.
     */
    data class Visitor(
        val id: String,
        val name: String,
        val email: String,
        val validity: Validity,
        val liftIntegration: Boolean,
        val doors: List<Door>?,
        val activated: Boolean = false
    )

    /**
     * Each field is a nullable Int, so a missing value stays distinct from 0.
     */
    data class Licence(
        val visitTimeLimitDays: Int?,
        val visitor: Int?,
        val digitalKey: Int?,
        val videoCall: Int?,
        val rfidTag: Int?,
        val voiceCall: Int?
    )

    /**
     * When timeZone is omitted, it defaults to "Europe/London", independent of the owning
     * location's timeZone string.
     */
    data class Validity(
        val from: Long,
        val to: Long,
        val timeZone: String = "Europe/London",
    )

    /**
     * One flag per weekday plus a from and to Time; nothing here checks that from comes before to.
     */
    data class TimeProfile(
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

    /**
     * Hour and minute are plain Ints with no range checks.
     */
    data class Time(
        val hour: Int,
        val minute: Int
    )
}
