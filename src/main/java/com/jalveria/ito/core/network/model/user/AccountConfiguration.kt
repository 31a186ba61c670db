/*
 * Holds mutable account settings; both key-registration flags default to true, while three
 * nullable fields have no default and must be passed.
 */
package com.jalveria.ito.core.network.model.user

data class AccountConfiguration(
    var registerAsDigitalKey: Boolean = true,
    var registeredIntercomContactName: String?,
    var registerAsMobileVideoKey: Boolean = true,
    var apartmentFloorId: String?,
    var userWalkingSpeed: UserWalkingSpeed?,
    var phone: PhoneNumber? = PhoneNumber(),
    var deviceName: String? = ""
) {
    /**
     * A default instance has both fields set to empty strings.
     */
    data class PhoneNumber(var countryCode: String = "", var number: String = "")
}
