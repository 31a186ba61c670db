/*
 * Shows switches for intercom, bulletin and elevator call notifications, set up from the
 * navigation arguments, and hands the view model's appSettings back to the previous screen on
 * closing. Both the back button and a CloseScreen event from the view model go through
 * closeScreen, which sets the navigation result and then pops the back stack.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SettingsNotificationsBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.UiEvent.CloseScreen
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.core.viewmodel.setNavigationResult
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsNotificationsFragment :
    BaseFragment<SettingsNotificationsViewModel, SettingsNotificationsBinding>() {

    override fun getLayoutId(): Int =
        R.layout.settings_notifications_fragment

    override fun onCreateViewModel(): SettingsNotificationsViewModel {
        return getViewModel()
    }

    private val args: SettingsNotificationsFragmentArgs by navArgs()

    private fun closeScreen() {
        // The result is set before popping so the previous destination can read appSettings when
        // it returns. The controller is looked up on the activity's main nav host.
        val navController = activity?.findNavController(R.id.navMainFragment)
        setNavigationResult(viewModel?.appSettings)
        navController?.popBackStack()
    }

    private fun handleEvent(uiEvent: UiEvent?) {
        when (uiEvent) {
            is CloseScreen -> {
                closeScreen()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and registered with this fragment as lifecycle owner, so while
        // the fragment is started, back presses run closeScreen instead of the default back
        // behaviour.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = closeScreen()
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.settingsIntercomNotificationsValueSwitch.isChecked = !args.intercomNotifications
        binding.settingsBulletinsNotificationsValueSwitch.isChecked = !args.bulletinNotifications
        binding.settingsElevatorCallNotificationsValueSwitch.isChecked = !args.elevatorCallNotifications

        viewModel?.loadAppSettings()
        // Observed with viewLifecycleOwner so the observer goes away with the view; events other
        // than CloseScreen are ignored.
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })
    }
}
