/*
 * Only ACTIVE gets a case number, 1. Every other AccountStatusModel ordinal stays 0 in this table,
 * matching no case numbered from 1.
 */
package com.telnolor.kone.residential.mediator;

import com.jalveria.ito.core.interactors.enums.AccountStatusModel;

/**
 * Maps {@link AccountStatusModel} ordinals to switch case indices.
 */
public final class AccountStatusSwitchMap {
  public static final int[] $SwitchMap$com$kone$ito$core$interactors$enums$AccountStatusModel = new int[AccountStatusModel.values().length];

  static {
    $SwitchMap$com$kone$ito$core$interactors$enums$AccountStatusModel[AccountStatusModel.ACTIVE.ordinal()] = 1;
  }
}
