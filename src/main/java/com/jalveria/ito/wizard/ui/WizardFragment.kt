/*
 * Hosts the wizard flow. It subscribes to the state handler's events, starts the state decision
 * off the main thread, and turns each posted state into a navigation step. For the finish state,
 * it runs an app state check instead. The observer is registered in onCreate before the decision
 * coroutine launches, so a fragment observer is in place when the first state is posted.
 */
package com.jalveria.ito.wizard.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.telnolor.base.viewmodel.BaseEventHandler
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.wizard.R.id as ViewIds
import com.jalveria.ito.wizard.LayoutIds
import com.jalveria.ito.wizard.databinding.WizardFragmentBindingBase
import com.jalveria.ito.wizard.state.WizardState
import com.jalveria.ito.wizard.state.WizardStateHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WizardFragment : BaseFragment<BaseEventHandler, WizardFragmentBindingBase>() {

    override fun getLayoutId(): Int =
        LayoutIds.wizardFragmentLayout

    private val wizardStateHandler: WizardStateHandler by inject()

    private val appStateInteractor: AppStateInteractor by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself, not its view, owns this observer, so delivery follows the fragment
        // lifecycle.
        wizardStateHandler.getStateLiveData().observe(this) {
            handleWizardState(it)
        }
        // Runs on IO because the decision checks permissions and loads stored data; the result
        // comes back through the observer above.
        lifecycleScope.launch(Dispatchers.IO) {
            wizardStateHandler.determineAndUpdateWizardState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wizardStateHandler.getStateLiveData().removeObservers(this)
    }

    override fun onCreateViewModel() = getViewModel<BaseEventHandler>()

    private fun handleWizardState(wizardState: WizardState) {
        // If the fragment has no activity, the state is dropped without navigating.
        activity?.also {
            val navController = Navigation.findNavController(it, ViewIds.navWizardFragment)
            when (wizardState) {
                WizardState.PERMISSIONS_REQUIRED ->
                    navController.navigate(ViewIds.permissionsDestination)
                WizardState.KEY_TAG_ACTIVATION_REQUIRED ->
                    navController.navigate(ViewIds.keyTagActivationDestination)
                WizardState.WIZARD_SUMMARY -> {
                    navController.navigate(ViewIds.summaryDestination)
                }
                // Finish does not navigate within the wizard graph; it hands control to the
                // app-level state check on IO.
                WizardState.WIZARD_FINISH ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        appStateInteractor.determineAppState()
                    }
            }
        }
    }
}
