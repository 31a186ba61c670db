/*
 * Declares suspend calls that mark or delete a single bulletin under messages/{id}.
 */
package com.jalveria.ito.core.api.service

import com.jalveria.ito.core.network.model.messaging.BulletinReadNetworkModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.Path

interface BulletinService {

    /**
     * The id is URL-encoded into the path. A non-2xx reply comes back as a Response rather than as
     * an exception.
     */
    @PATCH("messages/{id}")
    suspend fun updateBulletin(
        @Path("id") bulletinId: String,
        @Body read: BulletinReadNetworkModel
    ): Response<ResponseBody>

    @DELETE("messages/{id}")
    suspend fun deleteBulletin(@Path("id") bulletinId: String): Response<ResponseBody>
}
