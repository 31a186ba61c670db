/*
 * Declares the key tag scanning operations: reading stored permissions and locations, checking and
 * activating a tag with the server, and saving an activated tag.
 */
package com.jalveria.ito.core.access.keyTag.interactor

import com.jalveria.ito.core.data.entities.KeyTag
import com.jalveria.ito.core.data.entities.LocationDomainModel

/**
 * Business logic for scanning ITO key tags with a mobile device.
 */
interface KeyTagScannerInteractor {

    suspend fun loadPermissions() : List<LocationDomainModel.PermissionDomainModel>?

    suspend fun checkKeyTagStatus(serialNumber: String, permissionId: String, text:String?): Boolean?

    suspend fun storeActivatedKeyTag(tag: KeyTag)

    suspend fun activateKeyTag(tag: KeyTag): KeyTagStatus?

    suspend fun loadLocations() : List<LocationDomainModel>?

    enum class KeyTagStatus {
        // The implementation returns CREATED on success and maps server error codes to the next
        // five values.
        CREATED,
        NOT_RECOGNIZED,
        DEACTIVATED,
        OTHER_USER_REGISTERED,
        ALREADY_REGISTERED,
        GENERAL_ERROR,
        FREE
    }
}
