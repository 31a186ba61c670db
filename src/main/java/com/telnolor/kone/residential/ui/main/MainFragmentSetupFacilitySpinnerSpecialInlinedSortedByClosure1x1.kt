/*
 * Orders facility permission items by facilityName through compareValues, so null names sort
 * first; any other element type throws ClassCastException.
 */
package com.telnolor.kone.residential.ui.main

import com.telnolor.kone.residential.ui.main.MainViewModel.FacilityPermissionItem
import java.util.Comparator

class MainFragmentSetupFacilitySpinnerSpecialInlinedSortedByClosure1x1<T>: Comparator<T> {
    override fun compare(o1: T, o2: T) =
            compareValues((o1 as FacilityPermissionItem).facilityName, (o2 as FacilityPermissionItem).facilityName)
}
