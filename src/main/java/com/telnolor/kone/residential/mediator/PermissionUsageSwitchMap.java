/*
 * Filled once when the class loads: WIZARD gets case 1 and OTHER gets case 2. Any other
 * PermissionUsage ordinal stays at the default 0. The enum lives in this package.
 */
package com.telnolor.kone.residential.mediator;

/**
 * Maps {@link PermissionUsage} ordinals to switch case indices.
 */
public final class PermissionUsageSwitchMap {
  public static final int[] $SwitchMap$com$ito$kone$residential$mediator$PermissionUsage = new int[PermissionUsage.values().length];

  static {
    $SwitchMap$com$ito$kone$residential$mediator$PermissionUsage[PermissionUsage.WIZARD.ordinal()] = 1;
    $SwitchMap$com$ito$kone$residential$mediator$PermissionUsage[PermissionUsage.OTHER.ordinal()] = 2;
  }
}
