/*
 * Maps each Feature ordinal to a case number: VIDEO_CALL 1, ACCESS 2 and ELEVATOR 3. Any constant
 * not listed reads 0.
 */
package com.jalveria.ito.core.tochange;

public final class FeatureSwitchMappingAlt {
    public static final int[] $SwitchMap$com$kone$ito$core$tochange$Feature = new int[Feature.values().length];

    static {
        $SwitchMap$com$kone$ito$core$tochange$Feature[Feature.VIDEO_CALL.ordinal()] = 1;
        $SwitchMap$com$kone$ito$core$tochange$Feature[Feature.ACCESS.ordinal()] = 2;
        $SwitchMap$com$kone$ito$core$tochange$Feature[Feature.ELEVATOR.ordinal()] = 3;
    }
}
