/*
 * Sign-up request body: name, password and email are required, while phoneNumber and language are
 * optional and default to null.
 */
package com.jalveria.ito.core.network.model.appid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignUpAppIdRequest(
    @Expose
    @SerializedName("name")
    var name: String,

    @Expose
    @SerializedName("password")
    var password: String,

    @Expose
    @SerializedName("email")
    var email: String,

    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String?=null,

    @Expose
    @SerializedName("language")
    var language: String?=null

) {
    /**
     * Outside the constructor, so every instance starts with this token value.
     */
    @Expose
    @SerializedName("apiToken")
    var apiToken: String = "YOUR_API_TOKEN"
}
