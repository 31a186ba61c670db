/*
 * Forwards each request down the chain as an unchanged copy rebuilt through newBuilder(), adding
 * no headers.
 */
package com.jalveria.ito.core.network.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class RequestCopyInterceptor(context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        return chain.proceed(requestBuilder.build())
    }
}
