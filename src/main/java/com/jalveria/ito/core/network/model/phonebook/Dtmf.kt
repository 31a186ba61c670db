/*
 * Pairs a numeric code_number with its code string, as one entry in a contact's DTMF list.
 */
package com.jalveria.ito.core.network.model.phonebook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Dtmf(
    @Expose
    @SerializedName("code_number")
    var codeNumber: Int? = null,
    @Expose
    @SerializedName("code")
    var code: String? = null
)
