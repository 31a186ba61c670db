/*
 * Holds a lookup table that turns a PermissionType into a case number. The array is indexed by
 * ordinal, and CAMERA through PHONE_STATE get 1 to 6 in the order written.
 */
package com.jalveria.ito.core.permission;

import com.jalveria.ito.core.permission.state.PermissionType;

public final class PermissionTypeSwitchMapping {
    /**
     * The array is sized to all constants, so any constant not set in the static block reads 0,
     * which matches none of the listed cases.
     */
    public static final int[] $SwitchMap$com$kone$ito$core$permission$state$PermissionType = new int[PermissionType.values().length];

    static {
        $SwitchMap$com$kone$ito$core$permission$state$PermissionType[PermissionType.CAMERA.ordinal()] = 1;
        $SwitchMap$com$kone$ito$core$permission$state$PermissionType[PermissionType.MICROPHONE.ordinal()] = 2;
        $SwitchMap$com$kone$ito$core$permission$state$PermissionType[PermissionType.LOCATION.ordinal()] = 3;
        $SwitchMap$com$kone$ito$core$permission$state$PermissionType[PermissionType.LOCATION_BACKGROUND.ordinal()] = 4;
        $SwitchMap$com$kone$ito$core$permission$state$PermissionType[PermissionType.STORAGE.ordinal()] = 5;
        $SwitchMap$com$kone$ito$core$permission$state$PermissionType[PermissionType.PHONE_STATE.ordinal()] = 6;
    }
}
