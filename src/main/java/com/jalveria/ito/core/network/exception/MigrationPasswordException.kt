/*
 * Plain RuntimeException wrapper, and callers must supply the message text.
 */
package com.jalveria.ito.core.network.exception

class MigrationPasswordException(
    message: String,
) : RuntimeException(message)
