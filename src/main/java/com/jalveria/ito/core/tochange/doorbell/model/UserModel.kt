package com.jalveria.ito.core.tochange.doorbell.model

/** A user of the household that can be chosen to receive the video calls of a nameplate. */
data class UserModel(
    val id: String,
    val name: String,
    val status: UserStatus
)
