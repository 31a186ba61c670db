/*
 * Immutable door record with an optional nested coordinate pair; data-class equality and copy
 * cover all thirteen constructor fields.
 */
package com.jalveria.ito.core.data.entities.data

data class Door(
    val permissionId: String,
    val isSmartphoneKeyActiveForPermission: Boolean,
    val authId: String?,
    val autoLiftCall: Boolean?,
    val description: String,
    val disabledByUser: Boolean?,
    val id: String,
    val location: GeoLocation?,
    val publicKey: String,
    val publicKeyId: String,
    val securityMode: String,
    val serialNo: String,
    val twoNLocationId: String
) {

    /**
     * Each coordinate is nullable on its own, so a location may carry only one value.
     */
    data class GeoLocation(
        val latitude: Double?,
        val longitude: Double?
    )

    companion object {

        /**
         * One possible securityMode value; securityMode is a plain String, so other values are
         * accepted.
         */
        const val SECURE_MODE_APP_TOUCH = "app_touch"
    }
}
