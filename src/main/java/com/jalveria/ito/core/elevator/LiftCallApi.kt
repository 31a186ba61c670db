/*
 * Declares the Retrofit endpoints for calling a lift for a device and for creating, replacing and
 * triggering favourite lift calls stored under a permission and a lift group. Each `{...}`
 * placeholder in a path is filled from the parameter with the matching @Path name, and favourite
 * calls are addressed by their integer position. The two calls that return Response let callers
 * read the HTTP status themselves; the two that return a body type throw on a non-2xx status
 * instead.
 */
package com.jalveria.ito.core.elevator

import com.jalveria.ito.core.network.model.lift.AutoLiftResponse
import com.jalveria.ito.core.network.model.lift.FavouriteLiftCall
import com.jalveria.ito.core.network.model.lift.FavouriteLiftCallRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LiftCallApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null sipAccount sends no
     * sipAccount query at all.
     */
    @POST("devices/{id}/liftCall")
    suspend fun callLiftForDevice(
        @Path("id") deviceId: String,
        @Query("sipAccount") sipAccount: String?
    ): Response<AutoLiftResponse>

    @POST("user/permissions/{permissionId}/liftGroups/{liftGroupId}/favouriteCalls")
    suspend fun addFavouriteLiftCall(
        @Path("permissionId") permissionId: String,
        @Path("liftGroupId") liftGroupId: String,
        @Body favouriteLiftCallRequest: FavouriteLiftCallRequest
    ): FavouriteLiftCall

    /**
     * Replaces the favourite stored at this position rather than adding a new one.
     */
    @PUT("user/permissions/{permissionId}/liftGroups/{liftGroupId}/favouriteCalls/{position}")
    suspend fun updateFavouriteLiftCall(
        @Path("permissionId") permissionId: String,
        @Path("liftGroupId") liftGroupId: String,
        @Path("position") position: Int,
        @Body favouriteLiftCallRequest: FavouriteLiftCallRequest
    ): FavouriteLiftCall

    /**
     * Response<Unit> reads no body, so success is judged only from the status code.
     */
    @POST("user/permissions/{permissionId}/liftGroups/{liftGroupId}/favouriteCalls/{position}/call")
    suspend fun callFavouriteLift(
        @Path("permissionId") permissionId: String,
        @Path("liftGroupId") liftGroupId: String,
        @Path("position") position: Int
    ): Response<Unit>
}
