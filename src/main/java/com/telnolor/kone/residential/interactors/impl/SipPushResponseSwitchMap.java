/*
 * One table, indexed by SipPushRegistrationServerResponse ordinal, is filled when the class loads
 * so a switch can look up a case number from a constant. OK through DISABLED_BY_USER get cases 1
 * through 5.
 */
package com.telnolor.kone.residential.interactors.impl;

import com.jalveria.ito.core.interactors.SipPushProviderInteractor;

/**
 * Maps {@link SipPushProviderInteractor.SipPushRegistrationServerResponse} ordinals to switch case indices.
 */
public final class SipPushResponseSwitchMap {
  /**
   * Sized by the enum's constant count, so every ordinal is a valid index. An ordinal not assigned
   * below stays 0.
   */
  public static final int[] $SwitchMap$com$kone$ito$core$interactors$SipPushProviderInteractor$SipPushRegistrationServerResponse = new int[SipPushProviderInteractor.SipPushRegistrationServerResponse.values().length];

  static {
    // Case numbers follow the order of these lines, not the ordinals; for example, if OK had
    // ordinal 3, slot 3 would hold 1.
    $SwitchMap$com$kone$ito$core$interactors$SipPushProviderInteractor$SipPushRegistrationServerResponse[SipPushProviderInteractor.SipPushRegistrationServerResponse.OK.ordinal()] = 1;
    $SwitchMap$com$kone$ito$core$interactors$SipPushProviderInteractor$SipPushRegistrationServerResponse[SipPushProviderInteractor.SipPushRegistrationServerResponse.SIP_ACCOUNT_INVALID.ordinal()] = 2;
    $SwitchMap$com$kone$ito$core$interactors$SipPushProviderInteractor$SipPushRegistrationServerResponse[SipPushProviderInteractor.SipPushRegistrationServerResponse.RESIDENT_NOT_FOUND.ordinal()] = 3;
    $SwitchMap$com$kone$ito$core$interactors$SipPushProviderInteractor$SipPushRegistrationServerResponse[SipPushProviderInteractor.SipPushRegistrationServerResponse.UNKNOWN_ERROR_STATE.ordinal()] = 4;
    $SwitchMap$com$kone$ito$core$interactors$SipPushProviderInteractor$SipPushRegistrationServerResponse[SipPushProviderInteractor.SipPushRegistrationServerResponse.DISABLED_BY_USER.ordinal()] = 5;
  }
}
