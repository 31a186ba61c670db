package com.telnolor.kone.residential.mediator

import android.app.Application
import com.ibm.cloud.appid.android.api.AppID
import com.ibm.cloud.appid.android.api.AuthorizationException
import com.ibm.cloud.appid.android.api.TokenResponseListener
import com.ibm.cloud.appid.android.api.tokens.AccessToken
import com.ibm.cloud.appid.android.api.tokens.IdentityToken
import com.ibm.cloud.appid.android.api.tokens.RefreshToken
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.network.exception.AwsCognitoException
import com.jalveria.ito.login.LoginRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The routes the login screen takes for the sign-in errors (wrong password, unconfirmed account, unsupported version). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthErrorMapperTest {

    private val mapper = AuthErrorMapper()

    @Test
    fun mapsSignInErrorsToLoginRoutes() {
        val backend = BackendStandIn().seed("resident@example.com", "Secret-123")
        backend.start()
        val refused = CompletableFuture<AuthorizationException>()
        try {
            val context = RuntimeEnvironment.getApplication()
            AppID.getInstance().initialize(context, "tenant", "https://eu-gb.appid.cloud.ibm.com")
                .signinWithResourceOwnerPassword(context, "resident@example.com", "wrong", object : TokenResponseListener {
                    override fun onAuthorizationSuccess(accessToken: AccessToken?, identityToken: IdentityToken?, refreshToken: RefreshToken?) {
                        refused.completeExceptionally(AssertionError("a wrong password was accepted"))
                    }
                    override fun onAuthorizationFailure(exception: AuthorizationException) { refused.complete(exception) }
                })
            assertEquals(LoginRoute.ClearErrorRoute, mapper.map(refused.get(5, TimeUnit.SECONDS)))
        } finally {
            backend.shutdown()
        }
        assertEquals(LoginRoute.ClearErrorRoute, mapper.map(AwsCognitoException("Incorrect username or password.")))
        assertEquals(LoginRoute.RetryRoute, mapper.map(AwsCognitoException("Sign up confirmation not yet complete")))
        assertEquals(LoginRoute.ExitRoute, mapper.map(IllegalStateException("""{"error":{"code":"UNSUPPORTED_CLIENT_VERSION"}}""")))
        assertEquals(LoginRoute.ClearErrorRoute, mapper.mapHttpStatus(401))
        assertEquals(LoginRoute.DismissedRoute, mapper.map(RuntimeException("other")))
    }
}
