/*
 * Declares access to LiftCall rows: non-suspending insert, read and clear methods, where the read
 * may return null, plus a Flow of LiftCall for observing them.
 */
package com.jalveria.ito.core.data.daos;

import com.telnolor.base.dao.BaseDao;
import com.jalveria.ito.core.data.entities.LiftCall;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiftCallDao extends BaseDao<LiftCall> {
    void insertCall(@NotNull LiftCall call);

    @Nullable
    LiftCall getCurrentCall();

    @NotNull
    Flow<LiftCall> observeCalls();

    void clearCalls();
}
