/*
 * Flags a Retrofit response whose HTTP status is 503 Service Unavailable.
 */
package com.jalveria.ito.core.network.exception

import retrofit2.Response

fun <T> Response<T>.isInMaintenanceMode(): Boolean {
    return code() == 503
}
