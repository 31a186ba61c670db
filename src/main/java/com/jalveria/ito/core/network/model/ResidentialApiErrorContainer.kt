/*
 * Nests an Error that needs a status code; message and code default to empty strings,
 * originalStatus to null.
 */
package com.jalveria.ito.core.network.model

data class ResidentialApiErrorContainer(val error: Error) {
    data class Error(
        val statusCode: Int,
        val message: String = "",
        val code: String = "",
        val originalStatus: Int? = null
    )
}
