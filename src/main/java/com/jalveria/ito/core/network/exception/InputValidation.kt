/*
 * Flags a Retrofit response whose HTTP status is 422 Unprocessable Entity.
 */
package com.jalveria.ito.core.network.exception

import retrofit2.Response

fun <T> Response<T>.hasInputValidationFailed(): Boolean {
    return code() == 422
}
