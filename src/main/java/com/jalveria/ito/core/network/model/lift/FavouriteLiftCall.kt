/*
 * Holds one saved lift call from source to destination and its position; no field is nullable.
 */
package com.jalveria.ito.core.network.model.lift

data class FavouriteLiftCall(
    val position: Int,
    val source: String,
    val destination: String,
)
