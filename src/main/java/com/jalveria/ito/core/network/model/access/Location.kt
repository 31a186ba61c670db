/*
 * Holds a location's identifier, public key fields and doors, each nullable and defaulting to
 * null.
 */
package com.jalveria.ito.core.network.model.access

import com.google.gson.annotations.SerializedName

data class Location(
    var twoNLocationId: String? = null,
    var publicKey: String? = null,
    var publicKeyId: String? = null,
    var doors: List<Door>? = null,
    @field:SerializedName("authId") var authenticationId: String? = null)
