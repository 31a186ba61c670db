/*
 * Classifies Retrofit responses by status: 400 is isInvalidPassword and 403 is isNotResiFlowUser.
 */
package com.jalveria.ito.core.network.exception

import retrofit2.Response

fun <T> Response<T>.isInvalidPassword(): Boolean {
    return code() == 400
}

fun <T> Response<T>.isNotResiFlowUser(): Boolean {
    return code() == 403
}
