/*
 * Unchecked exception with a required message and no underlying cause.
 */
package com.jalveria.ito.core.network.exception

class MigrationNoResiFlowUserException(
    message: String,
) : RuntimeException(message)
