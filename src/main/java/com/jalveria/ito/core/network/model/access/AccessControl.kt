/*
 * Pairs a PIN code, defaulting to zero, with an optional list of locations.
 */
package com.jalveria.ito.core.network.model.access

data class AccessControl(
    var pinCode: Int = 0,
    var locations: List<Location>? = null
)
