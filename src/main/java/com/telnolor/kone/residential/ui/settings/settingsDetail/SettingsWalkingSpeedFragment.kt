/*
 * Shows the walking speed setting and hands the edited account settings back to the previous
 * screen when it closes. The speed from the navigation arguments seeds the ViewModel, which also
 * loads the stored settings. Both the system back button and a CloseScreen event from the
 * ViewModel end in closeScreen, which sets the navigation result before navigating up.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SettingsWalkingSpeedBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.core.viewmodel.setNavigationResult
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsWalkingSpeedFragment : BaseFragment<SettingsWalkingSpeedViewModel, SettingsWalkingSpeedBinding>() {

    override fun getLayoutId(): Int = R.layout.settings_walking_speed_fragment

    override fun onCreateViewModel() = getViewModel<SettingsWalkingSpeedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed; back presses call the fragment's closeScreen directly without
        // going through the ViewModel.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args by navArgs<SettingsWalkingSpeedFragmentArgs>()
        viewModel?.walkingSpeed?.postValue(args.walkingSpeed)
        viewModel?.loadAccountSettings()
        // Observed with the view lifecycle so events are not delivered to a destroyed view.
        viewModel?.viewEvent?.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.CloseScreen -> {
                closeScreen()
            }
            else -> {}
        }
    }

    private fun closeScreen() {
        val navController = this.activity?.let { Navigation.findNavController(it, R.id.navMainFragment) }
        // The result is null if the settings load has not finished before the screen closes.
        setNavigationResult(viewModel?.accountSettings)
        navController?.navigateUp()
    }

}
