package com.telnolor.base.utilities.network

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The call adapter factory the base library registers on every Retrofit (its one caller,
 * NewRetrofitServiceFactory, passes it to addCallAdapterFactory). The services declare suspend
 * functions and Call<T>, which Retrofit adapts itself, so it claims no return type and Retrofit
 * falls through to its own adapters.
 */
class WebSocketFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
