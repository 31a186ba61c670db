/*
 * Holds a lift group description with its source and destination, all nullable strings.
 */
package com.jalveria.ito.core.network.model.lift

data class AutoLiftResponse(
    val liftGroupDescription: String?,
    val source: String?,
    val destination: String?
)
