/*
 * Groups contacts under a name and a network_hash; it sits inside PhonebookResponse and holds
 * Contact entries.
 */
package com.jalveria.ito.core.network.model.phonebook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Phonebook(
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("network_hash")
    var networkHash: String? = null,
    @Expose
    @SerializedName("contacts")
    var contacts: List<Contact> = arrayListOf()
)
