/*
 * Builds two ordinal-indexed case tables for Feature. The first maps VIDEO_CALL to 1 and ACCESS to
 * 2, and the second also maps ELEVATOR to 3.
 */
package com.jalveria.ito.core.tochange;

public final class FeatureSwitchMapping {
    public static final int[] $SwitchMap$com$kone$ito$core$tochange$Feature = new int[Feature.values().length];
    /**
     * Assigned in the static block after the first table is filled. ELEVATOR reads 3 here but 0 in
     * the first table.
     */
    public static final int[] $SwitchMap$com$kone$ito$core$tochange$Feature$;

    static {
        Feature videoCall = Feature.VIDEO_CALL;
        $SwitchMap$com$kone$ito$core$tochange$Feature[videoCall.ordinal()] = 1;
        Feature access = Feature.ACCESS;
        $SwitchMap$com$kone$ito$core$tochange$Feature[access.ordinal()] = 2;
        $SwitchMap$com$kone$ito$core$tochange$Feature$ = new int[Feature.values().length];
        $SwitchMap$com$kone$ito$core$tochange$Feature$[videoCall.ordinal()] = 1;
        $SwitchMap$com$kone$ito$core$tochange$Feature$[access.ordinal()] = 2;
        $SwitchMap$com$kone$ito$core$tochange$Feature$[Feature.ELEVATOR.ordinal()] = 3;
    }
}
