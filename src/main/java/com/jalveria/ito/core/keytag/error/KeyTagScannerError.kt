package com.jalveria.ito.core.keytag.error

/**
 * Sealed class representing different error states for key tag scanning.
 */
sealed class KeyTagScannerError {

    /**
     * Network is unavailable or user is offline.
     */
    object NetworkUnavailableError : KeyTagScannerError()

    /**
     * Input/Output operation failed during key tag processing.
     */
    object IoError : KeyTagScannerError()

    /**
     * Input validation failed for the scanned key tag.
     */
    object InvalidInputError : KeyTagScannerError()

    /**
     * System is in maintenance mode and cannot process requests.
     */
    object MaintenanceError : KeyTagScannerError()

    /**
     * Unknown or unexpected error occurred.
     */
    object UnknownError : KeyTagScannerError()
}
