/*
 * A RuntimeException that carries only a message and no cause.
 */
package com.jalveria.ito.core.network.exception

class AwsCognitoException(message: String) : RuntimeException(message)
