/*
 * Groups one Data record with its locations, each carrying its permissions.
 */
package com.jalveria.ito.core.data.relations

import com.jalveria.ito.core.data.entities.data.Data

data class DataWithLocation(
    val data: Data,
    val locations: List<LocationWithPermission>
)
