/*
 * Gson fills message from the JSON key "message", leaving null when absent.
 */
package com.jalveria.ito.core.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @Expose
    @SerializedName("message")
    var message: String? = null
)
