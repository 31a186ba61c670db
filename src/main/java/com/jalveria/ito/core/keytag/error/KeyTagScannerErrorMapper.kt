package com.jalveria.ito.core.keytag.error

import com.jalveria.ito.core.R.string as AppStrings
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.network.exception.InputValidationException
import com.jalveria.ito.core.network.exception.MaintenanceModeException

import java.io.IOException
import java.net.UnknownHostException

/**
 * Mapper class for converting exceptions and status codes to user-facing error message IDs.
 * Handles both general scanner errors and specific key tag status failures.
 */
class KeyTagScannerErrorMapper {

    /**
     * Maps a KeyTagScannerError to its corresponding string resource ID for user display.
     *
     * @param keyTagScannerError The error status
     * @return String resource ID for the user-facing error message
     */
    fun toMessageId(keyTagScannerError: KeyTagScannerError): Int {
        // InvalidInputError and UnknownError both get the unknown message. The else also catches
        // any subclass added later.
        return when (keyTagScannerError) {
            KeyTagScannerError.NetworkUnavailableError -> AppStrings.keyTagErrorNoNetwork
            KeyTagScannerError.IoError -> AppStrings.keyTagErrorIo
            KeyTagScannerError.MaintenanceError -> AppStrings.keyTagErrorMaintenance
            else -> AppStrings.keyTagErrorUnknown
        }
    }


    /**
     * Maps a KeyTagStatus to its corresponding error message ID for user display.
     *
     * @param keyTagStatus The key tag status
     * @return String resource ID for a status specific user-facing error message
     */
    fun statusToMessageId(keyTagStatus: KeyTagScannerInteractor.KeyTagStatus?): Int {
        // A null status gets the same general error message as GENERAL_ERROR.
        return when (keyTagStatus) {
            KeyTagScannerInteractor.KeyTagStatus.NOT_RECOGNIZED -> AppStrings.keyTagStatusNotRecognized
            KeyTagScannerInteractor.KeyTagStatus.DEACTIVATED -> AppStrings.keyTagStatusDeactivated
            KeyTagScannerInteractor.KeyTagStatus.OTHER_USER_REGISTERED -> AppStrings.keyTagStatusOtherUserRegistered
            KeyTagScannerInteractor.KeyTagStatus.ALREADY_REGISTERED -> AppStrings.keyTagStatusAlreadyRegistered
            KeyTagScannerInteractor.KeyTagStatus.GENERAL_ERROR -> AppStrings.keyTagStatusGeneralError
            else -> AppStrings.keyTagStatusGeneralError  // Fallback to general error
        }
    }

    /**
     * Maps an exception to a KeyTagScannerError type.
     *
     * @param exception The exception that occurred during key tag scanning
     * @return The matching KeyTagScannerError
     */
    fun toKeyTagScannerError(exception: Exception): KeyTagScannerError {
        // Order matters here. UnknownHostException is an IOException, so it must be checked first
        // or it would map to IoError. If MaintenanceModeException or InputValidationException
        // extended IOException, they would also map to IoError.
        return when (exception) {
            is UnknownHostException -> KeyTagScannerError.NetworkUnavailableError
            is IOException -> KeyTagScannerError.IoError
            is MaintenanceModeException -> KeyTagScannerError.MaintenanceError
            is InputValidationException -> KeyTagScannerError.InvalidInputError
            else -> KeyTagScannerError.UnknownError
        }
    }
}
