/*
 * Wraps the phonebook under a top-level "phonebook" key; phonebook stays null when that key is
 * absent.
 */
package com.jalveria.ito.core.network.model.phonebook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhonebookResponse(
    @Expose
    @SerializedName("phonebook")
    var phonebook: Phonebook? = null
)
