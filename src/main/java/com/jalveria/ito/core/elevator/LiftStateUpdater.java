/*
 * Contract for changing and tracking lift state, written as Kotlin suspend functions. Each method
 * takes a Continuation as its last parameter and returns either its result or a coroutine
 * suspension marker. awaitDelay produces a Long, and the others produce Unit.
 */
package com.jalveria.ito.core.elevator;

import com.jalveria.ito.core.data.entities.LiftCall;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiftStateUpdater {
    @Nullable
    Object awaitDelay(@NotNull Continuation<? super Long> continuation);

    @Nullable
    Object reset(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object sendCommand(@Nullable String command, @Nullable String value, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateLiftState(@NotNull LiftStateTrackingService.LiftState liftState, @Nullable LiftCall.LiftStateModel liftStateModel, @NotNull Continuation<? super Unit> continuation);

    public static final class DefaultImpls {
        /**
         * Applies the default for an omitted liftStateModel: mask bit 2 marks the second argument
         * as missing, so it becomes null. A non-null superCallMarker means a super call, which
         * throws instead.
         */
        public static /* synthetic */ Object updateLiftState$default(LiftStateUpdater liftStateUpdater, LiftStateTrackingService.LiftState liftState, LiftCall.LiftStateModel liftStateModel, Continuation continuation, int mask, Object superCallMarker) {
            if (superCallMarker == null) {
                if ((mask & 2) != 0) {
                    liftStateModel = null;
                }
                return liftStateUpdater.updateLiftState(liftState, liftStateModel, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateLiftState");
        }
    }

    @Nullable
    Object moveToFloor(int floor, @NotNull Continuation<? super Unit> continuation);
}
