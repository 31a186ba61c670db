/*
 * Declares the SIP lifecycle calls and two ways to start the SIP service, with or without a
 * Context. SipControllerDefaults applies null defaults to either start call before delegating to
 * the controller.
 */
package com.jalveria.ito.core.tochange;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SipController {
    void register();

    void disconnect();

    void unregister();

    void release();

    void stop();

    void startSipService(@Nullable String sipAddress, @Nullable String sipId);

    void startSipService(@NotNull Context context, @Nullable String sipAddress, @Nullable String sipId);

    final class SipControllerDefaults {
        /**
         * Bit 1 of mask nulls sipAddress and bit 2 nulls sipId. With mask 2, sipAddress is kept
         * and sipId is passed as null. A non-null superCall throws instead of delegating.
         */
        public static void startSipService(SipController controller, String sipAddress, String sipId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startSipService");
            } else {
                if ((mask & 1) != 0) {
                    sipAddress = (String) null;
                }

                if ((mask & 2) != 0) {
                    sipId = (String) null;
                }

                controller.startSipService(sipAddress, sipId);
            }
        }

        /**
         * Here bit 1 belongs to the Context argument, which has no default, so bits 2 and 4 select
         * sipAddress and sipId. With mask 6, both are passed as null.
         */
        public static void startSipService(SipController controller, Context context, String sipAddress, String sipId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startSipService");
            } else {
                if ((mask & 2) != 0) {
                    sipAddress = (String) null;
                }

                if ((mask & 4) != 0) {
                    sipId = (String) null;
                }

                controller.startSipService(context, sipAddress, sipId);
            }
        }
    }
}
