/*
 * Pairs one Access record with its list of Door records as a single value.
 */
package com.jalveria.ito.core.data.relations

import com.jalveria.ito.core.data.entities.data.Access
import com.jalveria.ito.core.data.entities.data.Door

data class AccessWithDoors(
    val access: Access,
    val doors: List<Door>
)
