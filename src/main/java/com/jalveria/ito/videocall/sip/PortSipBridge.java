/*
 * Declares the calls the video-call code makes into a SIP engine: account registration, codec
 * choice, per-session media, video rendering, hold and volume, device speaker and mute, status and
 * error queries, and teardown. Session-level calls take a long session id, while addListener takes
 * an int callId.
 */
package com.jalveria.ito.videocall.sip;

import com.jalveria.ito.videocall.sip.listener.SipEventListener;
import com.portsip.PortSIPVideoRenderer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PortSipBridge {
    void addListener(@NotNull SipEventListener listener, int callId);
    void setVideoParams(long sessionId, int width, int height, int bitrateKbps, boolean rotate);
    void setVideoRenderer(long sessionId, @Nullable PortSIPVideoRenderer renderer);
    void setSpeakerphone(boolean enabled);
    void setMuted(boolean muted);
    void setSessionState(long sessionId, int type);
    void setSessionVolume(long sessionId, int volume);
    void hangUp(long sessionId);
    void setHold(long sessionId, boolean enabled);
    void enableVideo(long sessionId, boolean enabled);
    void shutdown();
    int selectCodec(int codecId, int payloadType);
    void configureMedia(long sessionId, boolean rtpKeepAlive, boolean audioFecEnabled, boolean audioResendEnabled, boolean videoFecEnabled);
    int register(@NotNull String sipUsername, @NotNull String username, @NotNull String password, int transport);
    int getStatus();
    int getLastError();
    void closeSession(long sessionId);
    /**
     * Kotlin suspend function as seen from Java: the caller passes a Continuation, and the
     * returned Object is either the result or the coroutine-suspended marker.
     */
    @Nullable
    Object releaseResources(@NotNull Continuation<? super Unit> $completion);
    boolean isRunning();
}
