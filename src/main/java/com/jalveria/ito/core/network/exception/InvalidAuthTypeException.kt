/*
 * RuntimeException with an optional message that defaults to an empty string.
 */
package com.jalveria.ito.core.network.exception

class InvalidAuthTypeException(
    message: String = ""
) : RuntimeException(message)
