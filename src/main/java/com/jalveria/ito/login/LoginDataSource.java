/*
 * Contract the login screens use for credential checks, sign-in, logout, account and activation
 * state, and error mapping. Methods that take a Continuation are Kotlin suspend functions seen
 * from Java. Each returns either its result or the coroutine-suspended marker, and a suspended
 * call delivers its real result to the continuation later.
 */
package com.jalveria.ito.login;

import com.jalveria.ito.core.interactors.AccountActivationInteractor;
import com.jalveria.ito.core.interactors.enums.AccountStatusModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginDataSource {

    void clearErrors();

    @NotNull
    LoginRoute getMessage(int code);

    Object validateEmail(@NotNull String email, @NotNull Continuation<? super Boolean> $completion);

    Object validatePassword(@NotNull String password, @NotNull Continuation<? super Boolean> $completion);

    @Nullable
    Object signIn(@NotNull String emailValue, @NotNull String passwordValue, @NotNull Continuation<? super Unit> $completion);

    /**
     * Turns any thrown exception into a LoginRoute, the same type that getMessage returns for a
     * numeric code.
     */
    @NotNull
    LoginRoute mapError(@NotNull Exception exception);

    Object isLoggedIn(@NotNull Continuation<? super Boolean> $completion);

    @Nullable
    Object getActivationStatus(@NotNull Continuation<? super AccountActivationInteractor.ActivationStatus> $completion);

    @Nullable
    Object logout(@NotNull Continuation<? super Unit> $completion);

    /**
     * isRemembered and setRemembered are a non-suspending getter and setter pair for a single
     * flag.
     */
    boolean isRemembered();

    void setRemembered(boolean flag);

    void dismissDialog();

    Object getAccountStatus(@NotNull Continuation<? super AccountStatusModel> $completion);

    @Nullable
    Object fetchActivationStatus(@NotNull Continuation<? super AccountActivationInteractor.ActivationStatus> $completion);
}
