/*
 * Pairs a location with its permissions; that list may be null.
 */
package com.jalveria.ito.core.data.relations

import com.jalveria.ito.core.data.entities.Location

data class LocationWithPermission(
    val location: Location,
    val permissions: List<PermissionWithRef>?
)
