/*
 * Reset-password request body holding the email and an optional language, both keyed by
 * @SerializedName for Gson.
 */
package com.jalveria.ito.core.network.model.appid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest (
    @Expose
    @SerializedName("email")
    var email: String,

    @Expose
    @SerializedName("language")
    var language: String?=null

) {
    /**
     * Not a constructor parameter, so copy() builds a new instance whose apiToken goes back to
     * this default.
     */
    @Expose
    @SerializedName("apiToken")
    var apiToken: String = "YOUR_API_TOKEN"
}
