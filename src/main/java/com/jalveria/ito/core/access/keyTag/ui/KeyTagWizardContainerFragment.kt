package com.jalveria.ito.core.access.keyTag.ui

import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.telnolor.base.viewmodel.BaseEventHandler
import com.jalveria.ito.core.R
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import com.jalveria.ito.core.access.keyTag.model.KeyTagWizardContainerState
import com.jalveria.ito.core.databinding.FragmentHostBinding
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class KeyTagWizardContainerFragment :
    BaseFragment<BaseEventHandler?, FragmentHostBinding?>() {

    private val interactor: KeyTagWizardStateHolder by inject()

    override fun onCreateViewModel() = getViewModel<BaseEventHandler>()

    override fun getLayoutId() = R.layout.key_tag_wizard_container_fragment

    override fun onResume() {
        super.onResume()
        interactor.getState().observe(this, ::navigateToState)
    }


    private fun navigateToState(keyTagWizardContainerState: KeyTagWizardContainerState) {
        activity?.run {
            val navController: NavController = Navigation.findNavController(this, R.id.hostContainerID)

            when (keyTagWizardContainerState) {
                KeyTagWizardContainerState.KEY_TAG_ACTIVATION -> navController.navigate(R.id.keyTagActivationFragment)
                KeyTagWizardContainerState.KEY_TAG_SCANNER -> navController.navigate(R.id.keyTagScannerFragment)
                KeyTagWizardContainerState.KEY_TAG_ACTIVATION_SUCCESS -> navController.navigate(
                    R.id.keyTagActivationSuccessFragment
                )
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
