/*
 * Creates, replaces and deletes the nameplates of one permission, all under
 * permissions/{permissionId}/nameplates. Create and update return the server's nameplate in the
 * Response body, and a non-2xx reply is returned rather than thrown.
 */
package com.jalveria.ito.core.api.service

import com.jalveria.ito.core.network.model.data.NetworkData
import com.jalveria.ito.core.network.model.nameplate.NameplateNetworkPostModel
import com.jalveria.ito.core.network.model.nameplate.NameplateNetworkPutModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NameplateService {

    /**
     * Path values are URL-encoded, so an id such as "a/b" is sent as a%2Fb rather than as two path
     * segments.
     */
    @PUT("permissions/{permissionId}/nameplates/{id}")
    suspend fun updateNameplate(
        @Path("permissionId") permissionId: String,
        @Path("id") nameplateId: String,
        @Body data: NameplateNetworkPutModel
    ): Response<NetworkData.Location.Permission.Visit.Nameplate>

    /**
     * The path has no nameplate id segment, unlike update and delete; the POST model carries the
     * data.
     */
    @POST("permissions/{permissionId}/nameplates")
    suspend fun createNameplate(
        @Path("permissionId") permissionId: String,
        @Body data: NameplateNetworkPostModel
    ): Response<NetworkData.Location.Permission.Visit.Nameplate>

    @DELETE("permissions/{permissionId}/nameplates/{id}")
    suspend fun deleteNameplate(
        @Path("permissionId") permissionId: String,
        @Path("id") nameplateId: String
    ): Response<ResponseBody>

}
