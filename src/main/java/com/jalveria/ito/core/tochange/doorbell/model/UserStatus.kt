package com.jalveria.ito.core.tochange.doorbell.model

/** Where a user of the household stands: signed up, invited, or with the invitation expired. */
enum class UserStatus {
    ACTIVATED,
    INVITED,
    EXPIRED
}
