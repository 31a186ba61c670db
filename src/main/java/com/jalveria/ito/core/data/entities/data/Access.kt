/*
 * Value holder pairing a permission id with a nullable auto-lift-call flag.
 */
package com.jalveria.ito.core.data.entities.data

data class Access(
    val permissionId: String,
    val autoLiftCallDisabledByUser: Boolean?
)
