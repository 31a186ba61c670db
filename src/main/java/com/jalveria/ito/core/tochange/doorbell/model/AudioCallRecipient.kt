package com.jalveria.ito.core.tochange.doorbell.model

import java.io.Serializable

data class AudioCallRecipient(
    var description: String,
    val phoneNumber: PhoneNumber,
    var type: String?
) : Serializable
