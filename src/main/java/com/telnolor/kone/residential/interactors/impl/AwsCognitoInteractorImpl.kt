/*
 * Signs users in through Amplify's Cognito auth facade, keeps the resulting tokens in the shared
 * SessionStorage, refreshes them later and sends analytics events for login, refresh and expiry.
 * login signs in, fetches the session and stores tokens and email only when the identity id
 * resolves. refreshToken fetches the session again and copies fresh tokens onto the stored
 * session, so login must have saved one first. Failures are turned into AwsCognitoException or
 * rethrown; refreshTokenOrLogout catches them and marks the app logged out only for token-expired
 * errors.
 */
package com.telnolor.kone.residential.interactors.impl

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.kotlin.auth.KotlinAuthFacade
import com.jalveria.ito.core.data.models.LogoutReason
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.network.auth.TokenRefresher
import com.jalveria.ito.core.network.exception.AwsCognitoException
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.login.data.EmailStorage
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.core.Logger
import org.koin.core.KoinComponent
import org.koin.core.get

class AwsCognitoInteractorImpl(
    private val amplifyAuth: KotlinAuthFacade,
    private val sessionStorage: SessionStorage,
    private val eventTracker: EventTracker,
    private val emailStorage: EmailStorage,
    private val logoutReasonStorage: LogoutReasonStorage
) : AuthManager, KoinComponent {

    override suspend fun login(email: String, password: String) {
        try {
            Logger.info("Migration: login with AWS Cognito")
            val username = email.lowercase(Locale.ROOT)
            val signInResult = amplifyAuth.signIn(username, password)
            // When sign-in needs further steps, nothing is stored and the call fails with an
            // AwsCognitoException.
            if (signInResult.isSignInComplete) {
                // The cast assumes the Cognito plugin; a ClassCastException would not be caught by
                // the AuthException handler below.
                val session = amplifyAuth.fetchAuthSession() as AWSCognitoAuthSession
                when (session.identityId.type) {
                    AuthSessionResult.Type.SUCCESS -> storeTokens(session, email)
                    AuthSessionResult.Type.FAILURE -> throwMissingIdentityId(session)
                }
            } else {
                throw AwsCognitoException("Sign up confirmation not yet complete")
            }
        } catch (e: AuthException) {
            Logger.error(e)
            throw e.toAwsCognitoException
        }
    }

    /**
     * Returning Nothing lets this call serve as a when branch without a value.
     */
    private fun throwMissingIdentityId(session: AWSCognitoAuthSession): Nothing {
        val exception = AwsCognitoException("IdentityId not present due to: ${session.identityId.error?.message}")
        throw exception
    }

    private fun storeTokens(session: AWSCognitoAuthSession, email: String) {
        // Throws before anything is saved, so a session with no user pool tokens leaves storage
        // untouched.
        val tokens = session.userPoolTokens.value ?: throw AwsCognitoException("No tokens available")
        saveSession(
            email,
            accessToken = tokens.accessToken,
            identityToken = tokens.idToken,
            refreshToken = tokens.refreshToken
        )
        // The email and the two events are recorded only after saveSession returns.
        emailStorage.saveEmail(email)
        eventTracker.track(
            AnalyticsEvent.LoginSuccessEvent()
        )
        eventTracker.track(
            AnalyticsEvent.SessionStartedEvent()
        )
    }

    override suspend fun logoutFromAuthProvider() {
        try {
            // A failed sign-out is logged and swallowed, so callers can continue their local
            // logout.
            amplifyAuth.signOut()
        } catch (e: AuthException) {
            Logger.warn("Sign out from Cognito SDK failed due to: ${e.message}")
        }
    }

    override suspend fun refreshToken() {
        Logger.info("Migration: refresh token with AWS Cognito")
        try {
            val session = amplifyAuth.fetchAuthSession() as AWSCognitoAuthSession
            val identifyResult = session.identityId
            when (identifyResult.type) {
                // If the user pool tokens are null, storeMobileTokens does nothing and tracks no
                // event.
                AuthSessionResult.Type.SUCCESS -> storeMobileTokens(session)
                AuthSessionResult.Type.FAILURE -> {
                    Logger.warn("IdentityId not present due to: ${identifyResult.error}")
                    // Falls back to a generic exception when the failure carries no error;
                    // handleAuthError always throws.
                    handleAuthError(session.identityId.error ?: AwsCognitoException("IdentityId not present"))
                }
            }
        } catch (e: AuthException) {
            Logger.warn("Failed to fetch session from Cognito SDK due to: ${e.message}")
            // handleAuthError rethrows, so a SessionExpiredException reaches callers as "invalid
            // refresh token" and other AuthExceptions pass through as they are.
            handleAuthError(e)
        }
    }

    /**
     * The expiry comes from the AWSMobileClient singleton's access token, not from this session,
     * as epoch milliseconds from Date.time.
     */
    private fun storeMobileTokens(session: AWSCognitoAuthSession) {
        session.userPoolTokens.value?.let { tokens ->
            updateSessionTokens(
                tokens.accessToken,
                expiry = AWSMobileClient.getInstance().tokens.accessToken.expiration.time,
                tokens.idToken,
                tokens.refreshToken
            )
            eventTracker.track(
                AnalyticsEvent.TokenRefreshedEvent()
            )
        }
    }

    private fun handleAuthError(e: Exception): Nothing {
        // A LoginFailureEvent is tracked for every refresh failure as well.
        logLoginFailure(e)
        when (e) {
            is AuthException.SessionExpiredException ->
                throw AwsCognitoException("invalid refresh token")
            else -> {
                throw e
            }
        }
    }

    private val AuthException.toAwsCognitoException: AwsCognitoException
        get() {
            // Only this exact Cognito message is kept; any other cause uses the AuthException
            // message, or an empty string when it is null.
            val cause = this.cause as? NotAuthorizedException
            return when (cause?.errorMessage) {
                "Incorrect username or password." ->
                    AwsCognitoException("Incorrect username or password.")
                else ->
                    AwsCognitoException(this.message ?: "")
            }
        }

    /**
     * Both identityName and identityToken receive the id token, and the expiry is a fixed constant
     * until updateSessionTokens writes the one from the SDK.
     */
    private fun saveSession(username: String, accessToken: String, identityToken: String, refreshToken: String) {
        sessionStorage.saveSession(
            Session(
                username = username,
                accessToken = accessToken,
                accessTokenExpiredDate = 32523524L,
                identityName = identityToken,
                identityToken = identityToken,
                refreshToken = refreshToken
            )
        )
    }

    private fun logLoginFailure(e: Exception) {
        eventTracker.track(
            AnalyticsEvent.LoginFailureEvent(
                EventReasonContainer(
                    reasonSource = EventReasonSource.FlowApi,
                    reason = EventErrorReason.AuthorizationException,
                    reasonDetail = e.message ?: ""
                )
            )
        )
    }

    /**
     * Called only from refreshTokenOrLogout, when the refresh error counts as token-expired.
     */
    private fun logSessionExpired() {
        eventTracker.track(
            AnalyticsEvent.UserDataEvent(
                EventReasonContainer(
                    reasonSource = EventReasonSource.AppIdApi,
                    reason = EventErrorReason.LogoutRefreshTokenIssue
                )
            )
        )
    }

    private fun updateSessionTokens(accessToken: String, expiry: Long, identityName: String, refreshToken: String) {
        // Copying the loaded session keeps the username saved at login and replaces only the token
        // fields.
        val session = sessionStorage.loadSession()
        val updatedSession = session.copy(
            accessToken = accessToken,
            accessTokenExpiredDate = expiry,
            identityName = identityName,
            identityToken = identityName,
            refreshToken = refreshToken
        )
        sessionStorage.saveSession(updatedSession)
    }

    override fun isAuthenticated(): Boolean {
        // Checks only that a session is stored, not whether its token has expired.
        return sessionStorage.hasSession()
    }

    override fun refreshAndLogoutIfExpiredInBackground() {
        val appStateInteractor: AppStateInteractor = get()
        GlobalScope.launch(
            Dispatchers.IO,
            block = AwsCognitoInteractorImplRefreshAndLogoutIfExpiredInBackgroundClosure(this, appStateInteractor)
        )
    }

    override fun getToken(): String {
        val session = sessionStorage.loadSession()
        // Both tokens must be present; otherwise callers get the literal "no token" rather than
        // null.
        return if (session.accessToken != null &&
            session.identityToken != null
        ) {
            "Bearer ${session.accessToken}"
        } else {
            "no token"
        }
    }

    override fun refreshAndLogoutIfExpiredBlocking(): Boolean {
        // The AtomicReference holds the Koin-provided interactor handed to the closure.
        val appStateInteractor = AtomicReference<AppStateInteractor?>()
        appStateInteractor.set(get<AppStateInteractor>())
        // runBlocking blocks the calling thread until the closure returns its Boolean.
        val isValid = runBlocking(
            block = AwsCognitoInteractorImplRefreshAndLogoutIfExpiredBlockingClosure(this, appStateInteractor)
        )
        return isValid
    }

    /**
     * Exceptions from refreshToken never leave this method: all are logged, and only token-expired
     * ones trigger logout.
     */
    internal suspend fun refreshTokenOrLogout(appStateInteractor: AppStateInteractor) {
        try {
            refreshToken()
        } catch (e: Exception) {
            Logger.error(e)
            if (with(TokenRefresher) { e.isTokenExpiredException() }) {
                logSessionExpired()
                // The logout reason is stored before markLoggedOut is called.
                logoutReasonStorage.setLogoutReason(LogoutReason.SESSION_EXPIRED)
                appStateInteractor.markLoggedOut()
            }
        }
    }
}
