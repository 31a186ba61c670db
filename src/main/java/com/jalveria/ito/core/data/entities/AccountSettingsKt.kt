/*
 * Converts account settings and phone entities into their network models field by field. A null
 * phone stays null, and the walking speed string passes through unchanged.
 */
@file:JvmName("AccountSettingsKt")

package com.jalveria.ito.core.data.entities

import com.jalveria.ito.core.network.model.data.NetworkData

fun AccountSettings.toNetworkModel(): NetworkData.AccountSettings {
    return NetworkData.AccountSettings(
        email = email,
        name = name,
        phone = phone?.toNetworkModel(),
        username = username,
        walkingSpeed = walkingsspeed,
    )
}

fun Phone.toNetworkModel(): NetworkData.Phone {
    return NetworkData.Phone(
        countryCode = countryCode,
        number = number,
    )
}
