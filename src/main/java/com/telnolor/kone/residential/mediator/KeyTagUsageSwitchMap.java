/*
 * Filled once when the class loads: WIZARD gets case 1 and OTHER gets case 2. Any other ordinal
 * stays 0. KeyTagUsage is in this package, so it needs no import.
 */
package com.telnolor.kone.residential.mediator;

/**
 * Maps {@link KeyTagUsage} ordinals to switch case indices.
 */
public final class KeyTagUsageSwitchMap {
  public static final int[] $SwitchMap$com$ito$kone$residential$mediator$KeyTagUsage = new int[KeyTagUsage.values().length];

  static {
    $SwitchMap$com$ito$kone$residential$mediator$KeyTagUsage[KeyTagUsage.WIZARD.ordinal()] = 1;
    $SwitchMap$com$ito$kone$residential$mediator$KeyTagUsage[KeyTagUsage.OTHER.ordinal()] = 2;
  }
}
