/*
 * Stamps every request with the OS type, the SDK level and a fixed client-version header. It then
 * checks HTTP 400 responses for an UNSUPPORTED_CLIENT_VERSION marker in the body. On a match it
 * tracks an analytics event, then stores a logout reason and marks the app logged out on an IO
 * coroutine. Any 400 body is read into a string and replaced by a fresh body holding that text,
 * while other statuses pass through as they arrived.
 */
package com.jalveria.ito.core.network.interceptor

import android.os.Build
import com.jalveria.ito.core.data.models.LogoutReason
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.core.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.koin.core.KoinComponent
import org.koin.core.get

class ForceUpdateInterceptor : Interceptor, KoinComponent {

    private val eventTracker: EventTracker = get()
    private val logoutReasonStorage: LogoutReasonStorage = get()
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // header() replaces rather than appends, so each of these names appears once even if the
        // caller already set it.
        requestBuilder.header(
            "os-type",
            "ANDROID",
        )
        requestBuilder.header(
            "os-version",
            Build.VERSION.SDK_INT.toString(),
        )
        requestBuilder.header("client-version", "v2.4.1 (2040010)")

        requestBuilder.method(request.method, request.body)
        return rewriteUpdateRequiredResponse(chain.proceed(requestBuilder.build()))
    }

    private fun rewriteUpdateRequiredResponse(response: Response): Response {
        var modifiedResponse = response
        if (response.isBadRequest()) {
            val requestBody = response.body
            val contentType = requestBody?.contentType()
            // here, when calling string, the body is consumed, so we should always use newBody
            val errorBodyString = requestBody?.string()
            if (errorBodyString?.contains("UNSUPPORTED_CLIENT_VERSION") == true) {
                Logger.error("ErrorBody true")
                eventTracker.track(
                    EventTracker.AnalyticsEvent.UserDataEvent(
                        EventReasonContainer(
                            EventReasonSource.App,
                            EventErrorReason.LogoutUnsupportedVersion,
                        ),
                    ),
                )
                val appStateInteractor: AppStateInteractor = get()
                // The launch does not block, so the logout work may still be running when the
                // response is returned.
                GlobalScope.launch(Dispatchers.IO) {
                    // This check runs before markLoggedOut, so it sees the app state as it was
                    // before this logout.
                    if (appStateInteractor.isAppStateActive()) {
                        // The force-logout reason is stored only if the app state was active.
                        logoutReasonStorage.setLogoutReason(LogoutReason.UNSUPPORTED_VERSION)
                    }
                    appStateInteractor.markLoggedOut()
                }
            }
            // A null body becomes an empty one with a null content type, so every 400 leaves here
            // with a readable body.
            val newBody = ResponseBody.create(contentType, errorBodyString ?: "")
            // Content-Encoding is removed so that the replacement body, created from a String, is
            // not treated as encoded.
            modifiedResponse = response.newBuilder().removeHeader("Content-Encoding").body(newBody).build()
        }
        return modifiedResponse
    }

    private fun Response.isBadRequest() = code == 400
}
