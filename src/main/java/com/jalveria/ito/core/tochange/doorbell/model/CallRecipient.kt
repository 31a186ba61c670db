/*
 * Identifies a call recipient by id and name, marked as video or audio.
 */
package com.jalveria.ito.core.tochange.doorbell.model

import java.io.Serializable

data class CallRecipient(
    val id: String,
    val name: String,
    val callRecipientType: CallRecipientType
) : Serializable
