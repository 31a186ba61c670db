/*
 * Declares suspend calls that look up a migration phase and set a new password.
 */
package com.jalveria.ito.core.api.service

import com.jalveria.ito.core.network.model.cognito.MigrationPhaseProviderResponse
import com.jalveria.ito.core.network.model.cognito.UpdatePasswordRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface MigrationService {

    /**
     * The username is passed as a request header, not in the path or the query.
     */
    @GET("phase")
    suspend fun getMigrationPhase(@Header("username") username: String): Response<MigrationPhaseProviderResponse>

    @PUT("user/password")
    suspend fun updatePassword(@Body body: UpdatePasswordRequest): Response<Unit>
}
