/*
 * Maps AccountStatusModel constants, by ordinal, to case numbers: ACTIVATION_REQUIRED 1,
 * UNREGISTERED_SMARTPHONE_ID 2, UNKNOWN_USER 3, NO_PERMISSION 4. Any other constant keeps the
 * default 0. The array is sized from values() when the class loads.
 */
package com.jalveria.ito.login.ui;

import com.jalveria.ito.core.interactors.enums.AccountStatusModel;

public final class AccountStatusSwitchMap {
    public static final int[] $SwitchMap$com$kone$ito$core$interactors$enums$AccountStatusModel = new int[AccountStatusModel.values().length];

    static {
        $SwitchMap$com$kone$ito$core$interactors$enums$AccountStatusModel[AccountStatusModel.ACTIVATION_REQUIRED.ordinal()] = 1;
        $SwitchMap$com$kone$ito$core$interactors$enums$AccountStatusModel[AccountStatusModel.UNREGISTERED_SMARTPHONE_ID.ordinal()] = 2;
        $SwitchMap$com$kone$ito$core$interactors$enums$AccountStatusModel[AccountStatusModel.UNKNOWN_USER.ordinal()] = 3;
        $SwitchMap$com$kone$ito$core$interactors$enums$AccountStatusModel[AccountStatusModel.NO_PERMISSION.ordinal()] = 4;
    }
}
