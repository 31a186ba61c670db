/*
 * RuntimeException whose message is the HTTP reason phrase of a Retrofit response.
 */
package com.jalveria.ito.core.network.exception

import retrofit2.Response

class InputValidationException(response: Response<*>) : RuntimeException(response.message())
