/*
 * Bulletin record tied to a permission; every field except id and permissionId is nullable.
 */
package com.jalveria.ito.core.data.entities.data

data class Bulletin(
    val id: String,
    val permissionId: String,
    val body: String?,
    val read: Boolean?,
    val sender: String?,
    val title: String?,
    val validity: Validity?
) {
    /**
     * Validity window with nullable Long bounds and an optional timezone string.
     */
    data class Validity(
        val from: Long?,
        val to: Long?,
        val timezone: String?
    )
}
