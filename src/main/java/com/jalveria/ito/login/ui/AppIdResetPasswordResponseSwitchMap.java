/*
 * Maps LoginInteractor.AppIdResetPasswordResponse ordinals to case numbers: ACCEPTED to 1 and
 * EMAIL_ADDRESS_NOT_FOUND to 2. Any other constant reads 0, and the array length follows values().
 */
package com.jalveria.ito.login.ui;

import com.jalveria.ito.core.interactors.LoginInteractor;

public final class AppIdResetPasswordResponseSwitchMap {
    public static final int[] $SwitchMap$com$kone$ito$core$interactors$LoginInteractor$AppIdResetPasswordResponse = new int[LoginInteractor.AppIdResetPasswordResponse.values().length];

    static {
        $SwitchMap$com$kone$ito$core$interactors$LoginInteractor$AppIdResetPasswordResponse[LoginInteractor.AppIdResetPasswordResponse.ACCEPTED.ordinal()] = 1;
        $SwitchMap$com$kone$ito$core$interactors$LoginInteractor$AppIdResetPasswordResponse[LoginInteractor.AppIdResetPasswordResponse.EMAIL_ADDRESS_NOT_FOUND.ordinal()] = 2;
    }
}
