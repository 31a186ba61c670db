/*
 * Immutable user record with nested door, key code, validity and key tag types; the admin and
 * main-user flags, the email and every list may be null.
 */
package com.jalveria.ito.core.data.entities.data

data class User(
    val permissionId: String,
    val admin: Boolean?,
    val doors: List<Door>?,
    val id: String,
    val keyCode: KeyCode?,
    val keyTags: List<KeyTags>?,
    val mainUser: Boolean?,
    val name: String,
    val status: String,
    val email: String?
) {
    data class Door(
        val id: String,
        val name: String
    )

    data class KeyCode(
        val code: String?,
        val shared: String?,
        val validity: Validity
    )

    data class Validity(
        val from: Date,
        val to: Date,
        val timezone: String
    ) {
        /**
         * Calendar date stored as separate day, month and year integers with an optional id;
         * nothing here checks their ranges.
         */
        data class Date(
            val day: Int,
            val id: Int?,
            val month: Int,
            val year: Int
        )
    }

    data class KeyTags(
        val name: String,
        val serial: String
    )
}
