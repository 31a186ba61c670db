/*
 * Declares two suspending queries: whether SIP is enabled, and the list of SIP accounts. Each
 * takes a Kotlin Continuation and returns Object, the Java form of a suspend function.
 */
package com.telnolor.kone.residential.interactors;

import com.jalveria.ito.core.data.entities.data.SipAccount;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SipAccountInteractor {

    Object isSipEnabled(@NotNull Continuation<? super Boolean> continuation);

    Object getSipAccounts(@NotNull Continuation<? super List<SipAccount>> continuation);
}
