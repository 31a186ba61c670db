/*
 * Immutable intercom record; data-class equality compares all six fields.
 */
package com.jalveria.ito.core.data.entities.data

data class Intercom(
    val id: String,
    val permissionId: String,
    val autoLiftCall: Boolean?,
    val dtmfCode: String,
    val name: String,
    val sipNumber: String
)
