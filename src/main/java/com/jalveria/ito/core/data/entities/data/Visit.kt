/*
 * Holds a permission id for a visit plus two nullable flags.
 */
package com.jalveria.ito.core.data.entities.data

data class Visit(
    val permissionId: String,
    val autoLiftCallDisabledByUser: Boolean?,
    val nameplatesEditable: Boolean?
)
