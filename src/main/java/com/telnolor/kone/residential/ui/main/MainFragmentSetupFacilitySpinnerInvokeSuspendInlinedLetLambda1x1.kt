/*
 * Handles a chosen facility permission: it logs the item, asks MainFragment's view model to make
 * its id current, then calls onDetachedFromWindow on the flow spinner.
 */
package com.telnolor.kone.residential.ui.main

import com.telnolor.kone.residential.ui.main.MainViewModel.FacilityPermissionItem
import logging.core.Logger

internal class MainFragmentSetupFacilitySpinnerInvokeSuspendInlinedLetLambda1x1(private val closure: MainFragmentSetupFacilitySpinnerClosure) : (FacilityPermissionItem) -> Unit {

    override fun invoke(it: FacilityPermissionItem) {
        Logger.info("$it")
        closure.mainFragment.viewModel?.updateCurrentFacilityPermission(it.id)
        closure.mainFragment.binding.flowSpinner.onDetachedFromWindow()

    }
}
