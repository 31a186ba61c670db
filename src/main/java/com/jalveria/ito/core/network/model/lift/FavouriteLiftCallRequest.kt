/*
 * Has the same fields as FavouriteLiftCall, each marked @Expose so a Gson instance that honours
 * @Expose writes them, and is Serializable.
 */
package com.jalveria.ito.core.network.model.lift

import com.google.gson.annotations.Expose
import java.io.Serializable

data class FavouriteLiftCallRequest(
    @Expose
    val position: Int,
    @Expose
    val source: String,
    @Expose
    val destination: String,
) : Serializable
