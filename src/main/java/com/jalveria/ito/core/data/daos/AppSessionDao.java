/*
 * Declares access to the stored app session: a blocking read that may find none, and an update
 * written as a Kotlin suspend function seen from Java.
 */
package com.jalveria.ito.core.data.daos;

import com.telnolor.base.dao.BaseDao;
import com.jalveria.ito.core.data.entities.AppSession;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * App session
 *
 * Dao interface for app session data access.
 */
public interface AppSessionDao extends BaseDao<AppSession> {

    @Nullable
    AppSession getSession();

    @Nullable
    Object updateSession(@NotNull AppSession session, @NotNull Continuation<? super Unit> continuation);
}
