/*
 * Fetches help text for one button in one language; both values are URL-encoded into the path, and
 * a non-2xx reply throws.
 */
package com.jalveria.ito.core.api.service

import retrofit2.http.GET
import retrofit2.http.Path

interface HelpService {

    @GET("help/{language}/{buttonId}")
    suspend fun getHelpText(
        @Path("language") language: String,
        @Path("buttonId") buttonId: String
    ): String

}
