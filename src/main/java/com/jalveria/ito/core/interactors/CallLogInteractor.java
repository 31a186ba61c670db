/*
 * Declares suspend operations on call log entries: inserting, loading, renaming, annotating,
 * reasons, archiving, marking read and removal. Except insertEntry, which takes a whole
 * CallLogEntry, each method addresses an entry by its long id. Each resumes with Unit, except
 * loadEntry, which resumes with the entry.
 */
package com.jalveria.ito.core.interactors;

import com.jalveria.ito.core.data.entities.CallLogEntry;
import com.jalveria.ito.core.interactors.output.OutputChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallLogInteractor {
    @Nullable
    Object addNote(@NotNull String title, @NotNull String note, long entryId, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object archiveEntry(long entryId, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object assignReason(long entryId, @NotNull CallLogEntry.ReasonType reason, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes the entry id along with an OutputChannel, the writer for text and byte data declared
     * in the output package.
     */
    @Nullable
    Object attachLogStream(long entryId, @NotNull OutputChannel output, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object changeReason(long entryId, @NotNull CallLogEntry.ReasonType reason, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object insertEntry(@NotNull CallLogEntry entry, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object loadEntry(long entryId, @NotNull Continuation<? super CallLogEntry> continuation);

    @Nullable
    Object markRead(long entryId, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object removeEntry(long entryId, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object renameEntry(@NotNull String name, long entryId, @NotNull Continuation<? super Unit> continuation);
}
