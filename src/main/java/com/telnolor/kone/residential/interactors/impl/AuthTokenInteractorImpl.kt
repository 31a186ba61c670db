/*
 * Keeps the user's session in step with the AppID service. login trades a username and password
 * for tokens, and refreshToken trades the stored refresh token for new ones; both write the
 * results into SessionStorage. getToken later reads that storage to build the header value. The
 * two refreshAndLogoutIfExpired entry points get an AppStateInteractor through Koin and hand work
 * to TokenRefresher or a background closure. When a refresh fails with an expired-token exception,
 * the blocking variant stores a SESSION_EXPIRED reason and marks the app logged out.
 */
package com.telnolor.kone.residential.interactors.impl

import android.content.Context
import com.ibm.cloud.appid.android.api.AppID
import com.ibm.cloud.appid.android.api.AuthorizationException
import com.ibm.cloud.appid.android.api.TokenResponseListener
import com.ibm.cloud.appid.android.api.tokens.AccessToken
import com.ibm.cloud.appid.android.api.tokens.IdentityToken
import com.ibm.cloud.appid.android.api.tokens.RefreshToken
import com.jalveria.ito.core.data.models.LogoutReason
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.network.auth.TokenRefresher
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.login.data.EmailStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import logging.core.Logger
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * The AppStateInteractor is not a constructor argument; each refresh entry point fetches it from
 * Koin when it is called.
 */
open class AuthTokenInteractorImpl(
    private val appID: AppID,
    private val context: Context,
    private val sessionStorage: SessionStorage,
    private val eventTracker: EventTracker,
    private val emailStorage: EmailStorage,
    internal val logoutReasonStorage: LogoutReasonStorage
) : AuthManager, KoinComponent {

    /**
     * Only checks that a stored session exists, not whether its access token has passed its expiry
     * time.
     */
    override fun isAuthenticated() = sessionStorage.hasSession()

    override fun refreshAndLogoutIfExpiredInBackground() {
        val appState = get<AppStateInteractor>()
        // GlobalScope ties the job to no lifecycle, so this returns at once and the work on the IO
        // dispatcher outlives any caller.
        GlobalScope.launch(
            Dispatchers.IO,
            block = AuthTokenInteractorImplRefreshAndLogoutIfExpiredInBackgroundClosure(this, appState)
        )
    }

    override fun getToken(): String {
        val session = sessionStorage.loadSession()
        // Both tokens must be present. For example, access "A" and identity "I" give "Bearer A I".
        // If either is missing, the literal "no token" is returned instead.
        return if (session.accessToken != null && session.identityToken != null) {
            "Bearer ${session.accessToken} ${session.identityToken}"
        } else {
            "no token"
        }
    }

    override fun refreshAndLogoutIfExpiredBlocking(): Boolean {
        val appStateInteractor = get<AppStateInteractor>()
        // The whole check is bounded by a timeout so the calling thread is not blocked for long
        return runBlocking {
            // If the whole check takes longer than 10000 ms, withTimeout throws a
            // TimeoutCancellationException, which runBlocking rethrows to the caller.
            withTimeout(10000L) {
                TokenRefresher.refreshAndLogoutIfExpiredBlocking(appStateInteractor) {
                    // The nested runBlocking blocks the thread TokenRefresher runs the lambda on.
                    // The fixed 2000 ms delay uses 2 s of the 10 s budget before the refresh even
                    // starts.
                    runBlocking {
                        delay(2000)
                        try {
                            // Every exception from the refresh is caught and logged. Only one that
                            // TokenRefresher classes as token-expired causes a logout; any other
                            // is swallowed.
                            refreshToken()
                        } catch (e: Exception) {
                            Logger.error(e)
                            if (with(TokenRefresher) { e.isTokenExpiredException() }) {
                                // the session has expired, logout
                                logLogout()
                                // The logout event and the stored reason are written before
                                // markLoggedOut, so the reason is already in storage when the
                                // state changes.
                                logoutReasonStorage.setLogoutReason(LogoutReason.SESSION_EXPIRED)
                                appStateInteractor.markLoggedOut()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole stored session. A null token leaves its fields null, and the expiry is
     * stored as the expiration's millisecond time value.
     */
    fun saveSession(
        username: String,
        accessToken: AccessToken?,
        identityToken: IdentityToken?,
        refreshToken: RefreshToken?
    ) = sessionStorage.saveSession(
        Session(
            username = username,
            accessToken = accessToken?.raw,
            accessTokenExpiredDate = accessToken?.expiration?.time,
            identityToken = identityToken?.raw,
            identityName = identityToken?.name,
            refreshToken = refreshToken?.raw
        )
    )

    /**
     * Unlike saveSession, this copies the current session, so username and any other fields
     * survive. A token that comes back null still clears its stored fields.
     */
    private fun storeTokens(
        accessToken: AccessToken?,
        identityToken: IdentityToken?,
        refreshToken: RefreshToken?
    ) {
        val session = sessionStorage.loadSession()
        val newSession = session.copy(
            accessToken = accessToken?.raw,
            accessTokenExpiredDate = accessToken?.expiration?.time,
            identityToken = identityToken?.raw,
            identityName = identityToken?.name,
            refreshToken = refreshToken?.raw
        )
        sessionStorage.saveSession(newSession)
    }

    /**
     * A null API message is stored as an empty reasonDetail.
     */
    private fun logAuthFailure(it: AuthorizationException) {
        eventTracker.track(
            EventTracker.AnalyticsEvent.AuthFailure(
                EventReasonContainer(
                    reasonSource = EventReasonSource.FlowApi,
                    reason = EventErrorReason.AuthorizationException,
                    reasonDetail = it.message ?: "" // Add api message
                )
            )
        )
    }

    /**
     * Internal so the blocking refresh path and other code in the module can record a
     * refresh-token logout.
     */
    internal fun logLogout() {
        eventTracker.track(
            EventTracker.AnalyticsEvent.UserDataEvent(
                EventReasonContainer(
                    reasonSource = EventReasonSource.AppIdApi,
                    reason = EventErrorReason.LogoutRefreshTokenIssue,
                )
            )
        )
    }

    override suspend fun login(username: String, password: String) {
        // The session and email are saved and both events tracked before the continuation resumes,
        // so storage is filled when login returns. A failure cancels the continuation with the
        // AuthorizationException.
        return suspendCancellableCoroutine { subscriber ->
            Logger.info("Migration: login with AppId")
            appID.signinWithResourceOwnerPassword(
                context,
                username,
                password,
                object : TokenResponseListener {
                    override fun onAuthorizationSuccess(
                        accessToken: AccessToken?,
                        identityToken: IdentityToken?,
                        refreshToken: RefreshToken?
                    ) {
                        saveSession(username, accessToken, identityToken, refreshToken)
                        emailStorage.saveEmail(username)

                        eventTracker.track(EventTracker.AnalyticsEvent.LoginSuccessEvent())
                        eventTracker.track(EventTracker.AnalyticsEvent.SessionStartedEvent())
                        subscriber.resume(Unit)
                    }

                    override fun onAuthorizationFailure(exception: AuthorizationException) {
                        subscriber.cancel(exception)
                    }
                })
            Unit
        }
    }

    /**
     * Does nothing, so logging out of the app leaves the AppID side untouched.
     */
    override suspend fun logoutFromAuthProvider() {
        // Intentionally does nothing; refreshing is done in refreshToken
    }

    override suspend fun refreshToken() {
        Logger.info("Migration: refresh token with AppId")
        // suspendCoroutine is not cancellable, so a caller waits until AppID answers. A missing
        // stored refresh token is passed on as an empty string.
        suspendCoroutine { callback ->
            val sessionRefreshToken: String = sessionStorage.loadSession().refreshToken ?: ""
            appID.signinWithRefreshToken(
                context,
                sessionRefreshToken,
                object : TokenResponseListener {
                    override fun onAuthorizationSuccess(
                        accessToken: AccessToken?,
                        identityToken: IdentityToken?,
                        refreshToken: RefreshToken?
                    ) {
                        // Tokens are stored before the event and the resume, so code that runs
                        // after refreshToken returns reads the new session.
                        storeTokens(accessToken, identityToken, refreshToken)
                        eventTracker.track(EventTracker.AnalyticsEvent.TokenRefreshedEvent())
                        callback.resume(Unit)
                    }

                    override fun onAuthorizationFailure(exception: AuthorizationException) {
                        // The failure is tracked and then rethrown to the caller, where
                        // refreshAndLogoutIfExpiredBlocking decides whether it means an expired
                        // session.
                        logAuthFailure(exception)
                        callback.resumeWithException(exception)
                    }
                })
            Unit
        }

    }
}
