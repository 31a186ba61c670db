/*
 * Implements key tag scanning by combining server calls through UserService with local state in
 * ResidentialDataStore. Permissions, locations and wizard data come from the data store, while
 * status checks, activation and removal go to the server. Activation turns HTTP status codes into
 * a KeyTagStatus, reading the JSON error body of a 400 response for the specific reason.
 */
package com.jalveria.ito.core.access.keyTag.interactor

import com.google.gson.JsonParser
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor.KeyTagStatus
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor.KeyTagStatus.*
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.KeyTag
import com.jalveria.ito.core.data.entities.LocationDomainModel
import com.jalveria.ito.core.network.exception.InputValidationException
import com.jalveria.ito.core.network.exception.MaintenanceModeException
import com.jalveria.ito.core.network.model.user.RfidTag
import logging.core.Logger

class KeyTagScannerInteractorImpl(
    private val userService: UserService,
    private val dataStorage: ResidentialDataStore
) : KeyTagScannerInteractor {

    override suspend fun loadPermissions(): List<LocationDomainModel.PermissionDomainModel>? {
       return dataStorage.loadPermissionModels()
    }

    /**
     * Each check parses the body again and compares the string at error.code, so a body without
     * that field matches none of them.
     */
    private fun isNotRecognized(response: String) =
        extractErrorCode(response) == "SERIAL_NUMBER_NOT_RECOGNIZED"

    private fun isDeactivated(response: String) =
        extractErrorCode(response) == "DEACTIVATED"

    private fun isOtherUserRegistered(response: String) =
        extractErrorCode(response) == "OTHER_USER_REGISTERED"

    private fun isAlreadyRegistered(response: String) =
        extractErrorCode(response) == "ALREADY_REGISTERED"

    private fun isGeneralError(response: String) =
        extractErrorCode(response) == "GENERAL_ERROR"

    /**
     * Unlike the checks above, this searches the whole text for the substring, so FREE anywhere
     * counts.
     */
    private fun isFree(response: String) = response.contains("FREE")

    /**
     * Checked in order, and a code outside this list, FREE included, ends in
     * IllegalStateException.
     */
    private fun toKeyTagStatus(response: String): KeyTagStatus = when {
        isNotRecognized(response) -> NOT_RECOGNIZED
        isDeactivated(response) -> DEACTIVATED
        isOtherUserRegistered(response) -> OTHER_USER_REGISTERED
        isAlreadyRegistered(response) -> ALREADY_REGISTERED
        isGeneralError(response) -> GENERAL_ERROR
        else -> throw IllegalStateException("Cannot handle $response")
    }
    /**
     * For example, {"error":{"code":"DEACTIVATED"}} yields "DEACTIVATED".
     */
    private fun extractErrorCode(httpResponse: String) : String? {
        val gsonObject = JsonParser().parse(httpResponse).asJsonObject
        val error = gsonObject?.getAsJsonObject("error")
        val primitive = error?.getAsJsonPrimitive("code")
        return primitive?.asString
    }


    suspend fun removeKeyTag(permissionId: String, serialNumber: String) {
        val response = userService.deleteRfidTag(permissionId, serialNumber)

        // Only 204 counts as success, 503 becomes a maintenance exception, and any other status an
        // IllegalArgumentException.
        when (response.code()) {
            204 -> Unit
            503 -> throw MaintenanceModeException(response.message())
            else -> throw IllegalArgumentException("Cannot handle response with status ${response.code()}")
        }
    }

    override suspend fun loadLocations(): List<LocationDomainModel>? {
        return dataStorage.loadLocations() ?: emptyList()
    }

    override suspend fun checkKeyTagStatus(serialNumber: String, permissionId: String, text: String?): Boolean? {
        val response = userService.getKeyTagStatus(serialNumber, permissionId,text)
        Logger.debug(response.toString())
        // A missing body becomes false, whose text "false" holds no FREE, so the method then
        // returns false.
        val status= response.body() ?: false
        return isFree(status.toString())
    }

    override suspend fun storeActivatedKeyTag(tag: KeyTag) {
        // Turns off the scan prompt and attaches the tag, keeping the other wizard fields.
        val wizard = dataStorage.loadWizardData().copy(askForKeyTagScan = false, keyTag = tag)
        dataStorage.saveWizardData(wizard)
    }

    override suspend fun activateKeyTag(tag: KeyTag): KeyTagStatus? {
        val newKeyTag = with(tag) {
            // The first argument is an empty string, and the tag's permissionId is passed to
            // createRfidTag separately.
            RfidTag("", description = description, serialNumber = serialNumber)
        }
        val response = userService.createRfidTag(tag.permissionId, newKeyTag)

        return when (response.code()) {
            200 -> CREATED
            400 -> {
                val body = response.errorBody()?.string().toString()
                toKeyTagStatus(body)
            }
            422 -> throw InputValidationException(response)
            503 -> throw MaintenanceModeException(response.message())
            else -> throw IllegalArgumentException("Cannot handle response with status ${response.code()}")
        }
    }
}
