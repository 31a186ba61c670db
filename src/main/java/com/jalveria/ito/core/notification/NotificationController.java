/*
 * Declares the operations on one notification: building it, choosing its channel, entering and
 * leaving the foreground, showing and updating progress, adding actions, hiding, cancelling and
 * showing a call notification. NotificationDefaults fills in default arguments for
 * displayCallNotification before it delegates to the controller.
 */
package com.jalveria.ito.core.notification;

import android.app.Notification;
import android.app.PendingIntent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationController {
    @NotNull
    Notification buildNotification();

    void setChannel(@NotNull String channelId);

    void startForeground();

    void stopForeground();

    void showProgress(@NotNull String title, @NotNull String text, @Nullable Integer progress);

    void setProgress(int progress);

    void dismiss();

    void addAction(@NotNull String action,
                            @NotNull String title,
                            @Nullable PendingIntent intent,
                            int icon);

    void hideNotification();

    void updateNotification(@Nullable String title,
                                     @Nullable String text,
                                     @Nullable String title2);

    void cancelNotification();

    void displayCallNotification(@Nullable String otherUserName, boolean enableDisconnect);

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    final class Instance {
        static final Instance INSTANCE = new Instance();

        private Instance() {
        }
    }

    public final class NotificationDefaults {
        /**
         * Bit 1 of mask replaces otherUserName with null and bit 2 sets enableDisconnect to true.
         * With mask 3 the call becomes displayCallNotification(null, true), whatever was passed
         * in. A non-null superCall throws instead of delegating.
         */
        public static void displayCallNotification(NotificationController controller, String otherUserName, boolean enableDisconnect, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayCallNotification");
            } else {
                if ((mask & 1) != 0) {
                    otherUserName = (String)null;
                }

                if ((mask & 2) != 0) {
                    enableDisconnect = true;
                }

                controller.displayCallNotification(otherUserName, enableDisconnect);
            }
        }
    }
}
