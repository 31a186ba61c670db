package com.telnolor.kone.residential.push;

import com.google.firebase.messaging.b;
import com.telnolor.kone.residential.push.model.LiftCallPayload;
import com.telnolor.kone.residential.push.model.MessageModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushMessageParser {

    boolean isResidentMessage(@NotNull b receivedPush);

    @Nullable
    String getPushType(@NotNull b parsingMessage);

    boolean isLiftCallPush(@NotNull b receivedPush);

    boolean isSipPush(@NotNull b receivedPush);

    boolean isCallCancelled(@NotNull b receivedPush);

    @Nullable
    LiftCallPayload parseLiftCallPayload(@NotNull b receivedPush);

    @Nullable
    MessageModel parseMessage(@NotNull b receivedPush);
}
