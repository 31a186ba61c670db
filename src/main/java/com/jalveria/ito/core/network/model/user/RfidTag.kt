/*
 * Holds a tag's description and serial number; id may be null.
 */
package com.jalveria.ito.core.network.model.user

data class RfidTag(
    val id: String?,
    val description: String,
    val serialNumber: String
)
