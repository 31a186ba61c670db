/*
 * Declares the call log store for CallLogEntry rows. Each method that takes a Continuation and
 * returns Object is a Kotlin suspend function as seen from Java: the Object is either the result
 * or the suspension marker. Only observeBySipAccounts returns a Flow instead of suspending.
 */
package com.jalveria.ito.core.data.daos;

import com.telnolor.base.dao.BaseDao;
import com.jalveria.ito.core.data.entities.CallLogEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallLogDao extends BaseDao<CallLogEntry> {

    @Nullable
    Object insertEntry(@NotNull CallLogEntry callInfo, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getAll(@NotNull Continuation<? super List<CallLogEntry>> continuation);

    /**
     * Callers collect the returned Flow to get updated lists, instead of awaiting one result as
     * with getBySipAccounts.
     */
    @NotNull
    Flow<List<CallLogEntry>> observeBySipAccounts(@NotNull String[] allowedSipAccounts);

    @Nullable
    Object getBySipAccounts(@NotNull String[] allowedSipAccounts, @NotNull Continuation<? super List<CallLogEntry>>continuation);

    /**
     * The timestamp is the lookup value for both this read and deleteByTimestamp.
     */
    @Nullable
    Object getByTimestamp(long timestamp, @NotNull Continuation<? super CallLogEntry> continuation);

    @Nullable
    Object deleteByTimestamp(long timestamp, @NotNull Continuation<? super Unit> continuation);
}
