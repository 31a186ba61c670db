package com.jalveria.ito.core.logging.firebase

import com.jalveria.ito.core.network.exception.ParseWebserviceException
import logging.core.Logger
import retrofit2.HttpException
import java.io.IOException

/** Where the cause of a failed event lies (analytics parameter "reason_source"). */
enum class EventReasonSource {
    App, AppIdApi, BleLib, FlowApi, SipApi, User2, Unknown;

    companion object {
        /** The source of [exception], which made the event [eventName] fail. */
        @JvmStatic
        fun fromException(exception: Exception, eventName: String): EventReasonSource {
            val source = when (exception) {
                is HttpException -> FlowApi
                is IOException, is ParseWebserviceException -> App
                else -> Unknown
            }
            Logger.debug("%s: source %s of %s", eventName, source, exception)
            return source
        }
    }
}
