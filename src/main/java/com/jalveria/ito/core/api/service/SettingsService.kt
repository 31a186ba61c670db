/*
 * Declares suspend calls that read terms and conditions and change app settings, account settings,
 * per-permission settings, favourite lift groups and linked devices. Every call returns a
 * Response, so HTTP errors arrive as unsuccessful responses, not as exceptions. Bodies are
 * serialized by the Gson converter that the factory registers.
 */
package com.jalveria.ito.core.api.service

import com.jalveria.ito.core.network.model.data.NetworkData
import com.jalveria.ito.core.network.model.settings.AlexaParingCodeModel
import com.jalveria.ito.core.network.model.termsAndConditions.TermsAndConditionsModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SettingsService {

    /**
     * language is a path segment here, unlike the header used by the feedback form.
     */
    @GET("termsAndConditions/{language}")
    suspend fun getTermsAndConditions(@Path("language") language: String): Response<TermsAndConditionsModel>

    /**
     * Gson's default configuration leaves null properties out, so a PATCH body carries only the
     * non-null fields of the model.
     */
    @PATCH("settings")
    suspend fun updateAppSettings(@Body data: NetworkData.AppSettings): Response<ResponseBody>

    @PATCH("accountSettings")
    suspend fun updateAccountSettings(@Body data: NetworkData.AccountSettings): Response<ResponseBody>

    /**
     * The list is sent as a JSON array: listOf("a", "b") becomes ["a","b"], and an empty list
     * sends [].
     */
    @PUT("permissions/{permissionId}/favouriteLiftGroups")
    suspend fun updateFavouriteLiftGroups(
        @Path("permissionId") permissionId: String,
        @Body data: List<String>
    ): Response<ResponseBody>

    @PATCH("permissions/{permissionId}/facility")
    suspend fun updateFacility(
        @Path("permissionId") permissionId: String,
        @Body data: NetworkData.Location.Permission.Facility
    ): Response<ResponseBody>

    @PATCH("permissions/{permissionId}/settings")
    suspend fun updatePermissionSettings(
        @Path("permissionId") permissionId: String,
        @Body data: NetworkData.Location.Permission.PermissionSettings
    ): Response<ResponseBody>

    /**
     * Takes a pairing-code model and returns the created device. Update and delete below address
     * that device by alexaDeviceId.
     */
    @POST("permissions/{permissionId}/alexaDevices")
    suspend fun createAlexaDevice(
        @Path("permissionId") permissionId: String,
        @Body data: AlexaParingCodeModel
    ): Response<NetworkData.Location.Permission.AlexaSettings.AlexaDevice>

    @PATCH("permissions/{permissionId}/alexaDevices/{alexaDeviceId}")
    suspend fun updateAlexaDevice(
        @Path("permissionId") permissionId: String,
        @Path("alexaDeviceId") alexaDeviceId: String,
        @Body data: NetworkData.Location.Permission.AlexaSettings.AlexaDevice
    ): Response<NetworkData.Location.Permission.AlexaSettings.AlexaDevice>

    @DELETE("permissions/{permissionId}/alexaDevices/{alexaDeviceId}")
    suspend fun deleteAlexaDevice(
        @Path("permissionId") permissionId: String,
        @Path("alexaDeviceId") alexaDeviceId: String
    ): Response<ResponseBody>

}
