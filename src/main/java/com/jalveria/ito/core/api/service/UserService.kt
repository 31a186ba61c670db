/*
 * Declares the user-level suspend calls: loading user data, registering and activating the
 * smartphone, managing the users of a permission, checking key-tag status, handling RFID tags and
 * registering push tokens. Calls that return Response hand non-2xx replies back for the caller to
 * check, while loadData returns the parsed DataResponse and throws on failure. Both user/data
 * calls send the fixed multiSitesAndServicesSupport header.
 */
package com.jalveria.ito.core.api.service

import com.google.gson.JsonObject
import com.jalveria.ito.core.network.model.data.DataResponse
import com.jalveria.ito.core.network.model.data.NetworkData
import com.jalveria.ito.core.network.model.user.RegisterForApiPushesRequest
import com.jalveria.ito.core.network.model.user.RegisterSipPushNotificationRequest
import com.jalveria.ito.core.network.model.user.RfidTag
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    /**
     * Sends the same request as loadUserData; only the error handling differs.
     */
    @GET("user/data")
    @Headers("multiSitesAndServicesSupport:true")
    suspend fun loadData(): DataResponse

    /**
     * smartphoneId is sent as a header, not in the body.
     */
    @PUT("user/smartphone")
    suspend fun updateSmartphone(@Header("smartphoneId") smartphoneId: String): Response<Unit>

    @POST("permissions/{permissionId}/users/{userId}/invitation")
    suspend fun resendInvitation(
        @Path("permissionId") permissionId: String,
        @Path("userId") userId: String
    ): Response<Unit>

    @DELETE("permissions/{permissionId}/users/{userId}")
    suspend fun deleteUser(
        @Path("permissionId") permissionId: String,
        @Path("userId") userId: String
    ): Response<Unit>

    @PUT("permissions/{permissionId}/users/{userId}")
    suspend fun updateUser(
        @Path("permissionId") permissionId: String,
        @Path("userId") userId: String,
        @Body user: NetworkData.Location.Permission.User
    ): Response<NetworkData.Location.Permission.User>

    @POST("permissions/{permissionId}/users")
    suspend fun createUser(
        @Path("permissionId") permissionId: String,
        @Body user: NetworkData.Location.Permission.User
    ): Response<NetworkData.Location.Permission.User>

    /**
     * Retrofit omits a query parameter whose value is null, so with userId null only serial is
     * sent. The reply stays an untyped JsonObject.
     */
    @GET("permissions/{permissionId}/keyTagStatus")
    suspend fun getKeyTagStatus(
        @Path("permissionId") permissionId: String,
        @Query("serial") serial: String,
        @Query("userId") userId: String?
    ): Response<JsonObject>

    /**
     * The RFID tag paths start with user/, unlike the other permission paths here.
     */
    @POST("user/permissions/{permissionId}/rfidTags")
    suspend fun createRfidTag(
        @Path("permissionId") permissionId: String,
        @Body tag: RfidTag
    ): Response<RfidTag>

    @DELETE("user/permissions/{permissionId}/rfidTags/{id}")
    suspend fun deleteRfidTag(
        @Path("permissionId") permissionId: String,
        @Path("id") id: String
    ): Response<Unit>

    /**
     * The path segment is sent with its casing exactly as written; it differs from the sip token
     * paths.
     */
    @POST("user/PushNotificationToken")
    suspend fun registerPushNotificationToken(@Body request: RegisterForApiPushesRequest): Response<Unit>

    @POST("user/activation")
    suspend fun activateSmartphone(@Header("smartphoneId") smartphoneId: String): Response<DataResponse>
    
    @GET("user/data")
    @Headers("multiSitesAndServicesSupport:true")
    suspend fun loadUserData(): Response<DataResponse>

    @POST("user/sipPushNotificationToken")
    suspend fun registerSipPushNotificationToken(@Body request: RegisterSipPushNotificationRequest): Response<Unit>

    /**
     * sipAccount travels as a header and token as a query value, which Retrofit URL-encodes.
     */
    @DELETE("user/sipPushNotificationToken")
    suspend fun deleteSipPushNotificationToken(
        @Header("sipAccount") sipAccount: String,
        @Query("token") token: String
    ): Response<Unit>


}
