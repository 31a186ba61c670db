/*
 * Declares the account migration flow: checking whether migration is needed and its status,
 * checking email, session and registration, migrating with the old and new passwords, resetting
 * the password and updating the email. isMigrated, setMigrated and resetMigration are plain
 * synchronous calls; the rest are suspend functions. DefaultImpls supplies the default delay of
 * dozeMigration to Java callers.
 */
package com.jalveria.ito.core.interactors;

import com.jalveria.ito.core.interactors.impls.MigrationInteractorImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MigrationInteractor {
    final class DefaultImpls {
        // Bit 1 of the mask means the delay argument was omitted and the default is used
        public static Object dozeMigration(MigrationInteractor interactor, int delayMillis, Continuation continuation, int defaultsMask, Object superCall) {
            // A non-null superCall is rejected outright, so this helper serves only direct calls.
            if(superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dozeMigration");
            }

            // Example: mask 1 with delayMillis 5 calls dozeMigration(1800000, ...), which is 30
            // minutes; mask 0 passes 5 through unchanged. Other mask bits are ignored.
            return interactor.dozeMigration(((defaultsMask & 1) == 0 ? delayMillis : 1800000), continuation);
        }
    }

    @Nullable
    Object dozeMigration(int delayMillis, @NotNull Continuation<? super Unit> continuation);

    Object fetchMigrationStatus(@NotNull Continuation<? super MigrationInteractorImpl.MigrationStatus> continuation);

    Object isEmailVerified(@NotNull String email, @NotNull Continuation<? super Boolean> continuation);

    Object isMigrationNeeded(@NotNull Continuation<? super Boolean> continuation);

    boolean isMigrated();

    Object isSessionValid(@NotNull Continuation<? super Boolean> continuation);

    Object isUserRegistered(@NotNull String email, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object migrateAccount(@NotNull String email, @NotNull String password, @NotNull String newPassword, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object resetPassword(@NotNull String email, @NotNull Continuation<? super Unit> continuation);

    void resetMigration();

    void setMigrated(boolean migrated);

    @Nullable
    Object updateEmail(@NotNull String email, @NotNull Continuation<? super Unit> continuation);
}
