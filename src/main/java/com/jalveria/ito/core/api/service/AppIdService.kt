/*
 * Declares one Retrofit call that posts a password-reset request with a JSON body.
 */
package com.jalveria.ito.core.api.service

import com.jalveria.ito.core.network.model.appid.ResetPasswordRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AppIdService {
    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    @POST("appid/reset-password")
   fun resetPassword(@Body request: ResetPasswordRequest): Call<Unit>
}
