/*
 * Declares the checks and parsers applied to a received Firebase RemoteMessage. The boolean tests
 * classify the push. The push type, lift-call payload and message model come back as nullable
 * results.
 */
package com.telnolor.kone.residential.push;

import com.google.firebase.messaging.RemoteMessage;
import com.telnolor.kone.residential.push.model.LiftCallPayload;
import com.telnolor.kone.residential.push.model.MessageModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushMessageParser {

    boolean isResidentMessage(@NotNull RemoteMessage receivedPush);

    @Nullable
    String getPushType(@NotNull RemoteMessage parsingMessage);

    boolean isLiftCallPush(@NotNull RemoteMessage receivedPush);

    boolean isSipPush(@NotNull RemoteMessage receivedPush);

    boolean isCallCancelled(@NotNull RemoteMessage receivedPush);

    /**
     * Callers must handle a null payload, as the annotation allows it.
     */
    @Nullable
    LiftCallPayload parseLiftCallPayload(@NotNull RemoteMessage receivedPush);

    @Nullable
    MessageModel parseMessage(@NotNull RemoteMessage receivedPush);
}
