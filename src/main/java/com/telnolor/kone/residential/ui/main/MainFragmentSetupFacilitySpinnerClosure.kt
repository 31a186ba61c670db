package com.telnolor.kone.residential.ui.main

import com.telnolor.kone.residential.R
import kotlinx.coroutines.CoroutineScope

internal class MainFragmentSetupFacilitySpinnerClosure(
    private val mainFragment: MainFragment,
    private val facilityPermissions: List<MainViewModel.FacilityPermissionItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        mainFragment.context?.also {
            mainFragment.adapter = FacilityPermissionSpinnerAdapter(
                context = it,
                rowLayout = R.layout.facility_spinner_text_view,
                items = facilityPermissions.sortedWith(comparator = MainFragmentSetupFacilitySpinnerSpecialInlinedSortedByClosure1x1())
                    .toTypedArray(),
                facilitySelectedListener = MainFragmentSetupFacilitySpinnerInvokeSuspendInlinedLetLambda1x1(this)
            )

            if (facilityPermissions.size == 1) {
                mainFragment.binding.actionBarSpinner.background = null
            } else {
                mainFragment.binding.actionBarSpinner.setBackgroundResource(R.drawable.spinner_dropdown)
            }
            mainFragment.binding.actionBarSpinner.adapter = mainFragment.adapter

            // restore selected facility
            mainFragment.restoreSelectedValue(facilityPermissions)

            mainFragment.binding.actionBarSpinner.isEnabled = facilityPermissions.size != 1
        }
    }
}
