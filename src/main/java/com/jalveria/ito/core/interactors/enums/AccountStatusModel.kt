package com.jalveria.ito.core.interactors.enums

/**
 * The order of the constants sets their ordinals, so reordering them changes ordinal and compareTo
 * results.
 */
enum class AccountStatusModel {

    /**
     * The account is currently active.
     */
    ACTIVE,

    /**
     * The account does need to be activated.
     */
    ACTIVATION_REQUIRED,

    /**
     * The current smartphone app user has not yet been registered.
     */
    UNREGISTERED_SMARTPHONE_ID,

    /**
     * The current app version is not supported.
     */
    UNSUPPORTED,

    /**
     * App could not figure out the user.
     */
    UNKNOWN_USER,

    /**
     * App does not have the required permissions.
     */
    NO_PERMISSION
}
