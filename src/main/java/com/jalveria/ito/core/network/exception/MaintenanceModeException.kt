/*
 * Unchecked exception that carries a caller-supplied message and no cause.
 */
package com.jalveria.ito.core.network.exception

class MaintenanceModeException(message: String) : RuntimeException(message)
