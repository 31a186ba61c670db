/*
 * Declares a suspend operation that derives an AccountStatusModel from a Retrofit Response
 * carrying a DataResponse, so the HTTP call happens before this is invoked.
 */
package com.jalveria.ito.core.interactors;

import com.jalveria.ito.core.interactors.enums.AccountStatusModel;
import com.jalveria.ito.core.network.model.data.DataResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public interface AccountStatusRemoteSource {
    Object fetchAccountStatus(@NotNull Response<DataResponse> dataResponse, @NotNull Continuation<? super AccountStatusModel> continuation);
}
