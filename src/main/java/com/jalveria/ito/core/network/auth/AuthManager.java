/*
 * Declares the authentication contract. Login, token refresh and provider logout are
 * coroutine-style calls that each take a Continuation. The background and blocking refresh, the
 * authentication check and the token getter run directly.
 */
package com.jalveria.ito.core.network.auth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthManager {

    /**
     * The call returns Object so that it can suspend, and its outcome reaches the caller through
     * the Continuation.
     */
    @Nullable
    Object login(@NotNull String email, @NotNull String password, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object refreshToken(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object logoutFromAuthProvider(@NotNull Continuation<? super Unit> continuation);

    void refreshAndLogoutIfExpiredInBackground();

    boolean isAuthenticated();

    @kotlin.Deprecated(message = "This method blocks the thread and you should only use it, if there is no other option and you understand the impact.")
    boolean refreshAndLogoutIfExpiredBlocking();

    @NotNull
    String getToken();

}
