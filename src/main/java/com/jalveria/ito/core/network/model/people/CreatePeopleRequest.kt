/*
 * Holds the data for creating a person: name and email, two access flags, door entries each with
 * an optional weekly schedule, intercom and elevator ids, and nullable license counts.
 */
package com.jalveria.ito.core.network.model.people

data class CreatePeopleRequest(
    val name: String,
    val email: String,
    val messaging: Boolean,
    val accessManager: Boolean,
    val doors: List<Door>,
    val intercoms: List<String>,
    val elevators: List<String>,
    val license: License
) {
    data class Door(
        val id: String,
        val timeProfile: TimeProfile?
    ) {
        /**
         * Day flags select weekdays, while from and to bound a time window.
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
        ) {
            data class Time(val hour: Int, val minute: Int)
        }
    }

    data class License(
        val digitalKey: Int?,
        val videoCall: Int?,
        val rfidTag: Int?,
        val voiceCall: Int?
    )
}
