/*
 * Pairs a phone number, fixed once built, with an editable description and an optional type.
 */
package com.jalveria.ito.core.tochange.doorbell.model

import com.jalveria.ito.core.network.model.user.AccountConfiguration.PhoneNumber
import java.io.Serializable

data class AudioCallRecipient(
    var description: String,
    val phoneNumber: PhoneNumber,
    var type: String?
) : Serializable
