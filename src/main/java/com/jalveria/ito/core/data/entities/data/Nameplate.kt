/*
 * Plain immutable holders for nameplate data, with nested user, audio call and phone types. Only
 * the nameplate id is non-null, so callers must handle every other field being absent.
 */
package com.jalveria.ito.core.data.entities.data

data class Nameplate(
    val id: String,
    val permissionId: String?,
    val name: String?,
    val displayName: String?,
    val shortcutNumber: String?,
    val namePrefix: String?,
    val audioCall: AudioCall?,
    val users: List<User>?) {

    data class User(
        val id: String?,
        val name: String?)

    data class AudioCall(
        val description: String?,
        val phone: Phone?,
        val type: String?)

    data class Phone(
        val countryCode: String?,
        val number: String?)
}
