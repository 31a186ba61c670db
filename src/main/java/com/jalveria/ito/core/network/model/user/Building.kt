/*
 * Describes a building's floors and location, with every field nullable and null by default.
 */
package com.jalveria.ito.core.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Building (
    var userFloor: Int? = null,
    var exitFloor: Int? = null,
    var intercomFloor: Int? = null,
    var floors: List<String>? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    @Expose
    @SerializedName("siteName")
    var addressSiteName: String? = null
)
