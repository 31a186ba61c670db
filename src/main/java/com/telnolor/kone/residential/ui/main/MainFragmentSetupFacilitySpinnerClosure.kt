/*
 * Builds the facility spinner for MainFragment when run as a suspend function. It sorts the
 * permission items into a new adapter stored on the fragment, then styles and fills the spinner
 * and restores the saved selection; nothing happens if the fragment has no context.
 */
package com.telnolor.kone.residential.ui.main

import com.telnolor.kone.residential.R
import kotlinx.coroutines.CoroutineScope

internal class MainFragmentSetupFacilitySpinnerClosure(
    val mainFragment: MainFragment,
    private val facilityPermissions: List<MainViewModel.FacilityPermissionItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A fragment's context is null while it is detached, and in that case the adapter and the
        // spinner are left untouched.
        mainFragment.context?.also {
            mainFragment.adapter = FacilityPermissionSpinnerAdapter(
                context = it,
                resource = R.layout.facility_spinner_text_view,
                objects = facilityPermissions.sortedWith(comparator = MainFragmentSetupFacilitySpinnerSpecialInlinedSortedByClosure1x1())
                    .toTypedArray(),
                onItemClicked = MainFragmentSetupFacilitySpinnerInvokeSuspendInlinedLetLambda1x1(this)
            )

            // With exactly one facility there is nothing to choose, so the dropdown background is
            // removed, while zero or several items keep the dropdown drawable.
            if (facilityPermissions.size == 1) {
                mainFragment.binding.flowSpinner.background = null
            } else {
                mainFragment.binding.flowSpinner.setBackgroundResource(R.drawable.spinner_dropdown)
            }
            mainFragment.binding.flowSpinner.adapter = mainFragment.adapter

            // restore selected facility
            mainFragment.restoreSelectedValue(facilityPermissions)

            // The spinner is disabled only for a single item, so an empty list still leaves it
            // enabled.
            mainFragment.binding.flowSpinner.isEnabled = facilityPermissions.size != 1
        }
    }
}
