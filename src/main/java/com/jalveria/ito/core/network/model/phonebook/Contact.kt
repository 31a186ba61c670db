/*
 * Holds one phonebook contact, read from snake_case JSON keys, with its DTMF codes nested as Dtmf
 * objects.
 */
package com.jalveria.ito.core.network.model.phonebook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and a missing dtmf key
 * leaves an empty list.
 */
data class Contact(
    @Expose
    @SerializedName("contact_id")
    var contactId: String? = null,
    @Expose
    @SerializedName("contact_name")
    var contactName: String? = null,
    @Expose
    @SerializedName("sip_number")
    var sipNumber: String? = null,
    @Expose
    @SerializedName("contact_type")
    var contactType: String? = null,
    @Expose
    @SerializedName("dtmf")
    var dtmf: List<Dtmf> = arrayListOf()
)
