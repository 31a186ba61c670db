/*
 * Builds two int arrays indexed by LogoutReason ordinal that map five reasons to case numbers:
 * SMARTPHONE_REPLACEMENT 1, UNSUPPORTED_VERSION 2, UNKNOWN_USER 3, SESSION_EXPIRED 4, and the
 * SDK-failure reason 5. Constants not listed read 0. Both arrays hold the same entries and are
 * sized from values().
 */
package com.jalveria.ito.login.ui;

import com.jalveria.ito.core.data.models.LogoutReason;

public final class LogoutReasonSwitchMap {
    public static final int[] $SwitchMap$com$kone$ito$core$data$models$LogoutReason = new int[LogoutReason.values().length];
    /**
     * Second table with the same contents. It is final but assigned only in the static block,
     * after the first table is filled.
     */
    public static final int[] $SwitchMap$com$kone$ito$core$data$models$LogoutReason$;

    static {
        // Each constant is read once into a local and reused for both tables, so both index by the
        // same ordinals.
        LogoutReason smartphoneReplacement = LogoutReason.SMARTPHONE_REPLACEMENT;
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason[smartphoneReplacement.ordinal()] = 1;
        LogoutReason unsupportedVersion = LogoutReason.UNSUPPORTED_VERSION;
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason[unsupportedVersion.ordinal()] = 2;
        LogoutReason unknownUser = LogoutReason.UNKNOWN_USER;
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason[unknownUser.ordinal()] = 3;
        LogoutReason sessionExpired = LogoutReason.SESSION_EXPIRED;
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason[sessionExpired.ordinal()] = 4;
        LogoutReason sdkFailure = LogoutReason.COGNITO_SDK_FAILURE;
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason[sdkFailure.ordinal()] = 5;
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason$ = new int[LogoutReason.values().length];
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason$[smartphoneReplacement.ordinal()] = 1;
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason$[unsupportedVersion.ordinal()] = 2;
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason$[unknownUser.ordinal()] = 3;
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason$[sessionExpired.ordinal()] = 4;
        $SwitchMap$com$kone$ito$core$data$models$LogoutReason$[sdkFailure.ordinal()] = 5;
    }
}
