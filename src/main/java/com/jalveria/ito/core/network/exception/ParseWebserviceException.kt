/*
 * RuntimeException that keeps both a message and the underlying cause Throwable.
 */
package com.jalveria.ito.core.network.exception

class ParseWebserviceException(message: String, cause: Throwable) : RuntimeException(message, cause)
