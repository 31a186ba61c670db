/*
 * Holds the display strings for one facility manager row and formats a location address as street
 * followed by city.
 */
package com.telnolor.kone.residential.ui.help

import com.jalveria.ito.core.data.entities.Location

data class FacilityManagerItemUiModel(
    val locationName: String,
    val locationAddress: String,
    val managerName: String,
    val managerPhoneNumber: String,
    val managerEmail: String,
)

fun Location.Address?.toAddressString(): String {
    if (this == null) {
        return ""
    }

    val street = street ?: ""
    /**
     * A null street with city "Oslo" gives ", Oslo"; a null address gives an empty string.
     */
    val cityString = if (city != null) ", $city" else ""

    return "$street$cityString"
}
