/*
 * Lets the user pick a home floor from a wheel picker and returns the chosen floor name to the
 * previous screen. The current home floor and the available floors come from navigation arguments.
 * The view model keeps the selection, and the picker's change listener updates it. Back presses
 * and CloseScreen events both return the selection and then pop the back stack.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SettingsHomeFloorBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.core.viewmodel.setNavigationResult
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsHomeFloorFragment : BaseFragment<SettingsHomeFloorViewModel, SettingsHomeFloorBinding>() {
    override fun onCreateViewModel() =
        getViewModel<SettingsHomeFloorViewModel>()

    override fun getLayoutId(): Int = R.layout.settings_home_floor_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val settingsHomeFloorArgs: SettingsHomeFloorFragmentArgs by navArgs()
        // The selection is seeded here because setting the picker's value in code does not fire
        // its change listener. Without this, leaving the picker unchanged would return an empty
        // string.
        viewModel?.selectedHomeFloorValue = settingsHomeFloorArgs.homeFloor
        // Floors are shown in reverse order, so [1, 2, 3] appears as 3, 2, 1.
        setupNumberPicker(settingsHomeFloorArgs.homeFloor, settingsHomeFloorArgs.availableFloors.reversedArray())

        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer { handleEvent(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeScreen()
                }
            })
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.CloseScreen -> closeScreen()
            else -> {}
        }
    }

    private fun closeScreen() {
        val navCtrl =
            activity?.let { Navigation.findNavController(it, R.id.navMainFragment) }

        setNavigationResult(viewModel?.selectedHomeFloorValue)
        navCtrl?.popBackStack()
    }

    private fun setupNumberPicker(homeFloor: String, availableFloors: Array<String>) {
        // This is an index into the reversed array: home floor 2 in [3, 2, 1] gives 1. An empty
        // home floor starts at the first entry.
        val homeFloorIndex = if (homeFloor.isNotEmpty()) availableFloors.indexOf(homeFloor) else 0
        binding.floorPicker.apply {
            minValue = 0
            maxValue = availableFloors.size.minus(1)
            wrapSelectorWheel = false
            displayedValues = availableFloors
            setOnValueChangedListener { _, _, newVal ->
                viewModel?.selectedHomeFloorValue = displayedValues[newVal]
            }
            value = homeFloorIndex
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
