/*
 * Shows a floor picker for choosing a landing floor, starting from the floor passed in navigation
 * arguments, and returns the chosen floor to the previous screen when it closes. The view model
 * holds the current selection, and the picker's listener keeps it updated. The back button and a
 * CloseScreen event from the view model both go through closeScreen, which posts the selection as
 * the navigation result before navigating up.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SettingsMyAlexaLandingFloorBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.core.viewmodel.setNavigationResult
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsMyAlexaLandingFloorFragment : BaseFragment<SettingsMyAlexaLandingFloorViewModel, SettingsMyAlexaLandingFloorBinding>() {

    private fun closeScreen() {
        val navController = activity?.findNavController(R.id.navMainFragment)
        // The selected floor is handed back even when no nav controller is available
        setNavigationResult(viewModel?.selectedLandingFloorValue)
        navController?.navigateUp()
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.CloseScreen -> {
                closeScreen()
            }
            else -> return
        }
    }

    private fun setupNumberPicker(homeFloor: String, availableFloors: Array<String>) {
        // An empty home floor selects index 0, which is the last entry of the original list
        // because the caller reverses it. For floors 0, 1 and 2 that is "2", the same default that
        // onActivityCreated stores.
        val index = if (homeFloor.isNotEmpty()) availableFloors.indexOf(homeFloor) else 0
        binding.floorPicker.apply {
            minValue = 0
            maxValue = availableFloors.size - 1

            wrapSelectorWheel = false
            displayedValues = availableFloors
            // The wheel position is mapped back through displayedValues, so the view model stores
            // the floor label rather than the index.
            setOnValueChangedListener { _, _, newValue ->
                viewModel?.selectedLandingFloorValue = displayedValues[newValue]
            }
            value = index
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val safeArgs: SettingsMyAlexaLandingFloorFragmentArgs by navArgs()
        val homeFloor = safeArgs.landingFloor
        if (homeFloor.isNotEmpty())
            viewModel?.selectedLandingFloorValue = safeArgs.landingFloor
        else
            viewModel?.selectedLandingFloorValue = safeArgs.availableFloors.last()

        // The floors are reversed for display: a list of 1, 2, 3 reads 3, 2, 1 on the wheel.
        setupNumberPicker(safeArgs.landingFloor, safeArgs.availableFloors.reversedArray())

        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer { handleEvent(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        // Because this fragment is the lifecycle owner, back is intercepted only while the
        // fragment is active, and it returns the selection just as an explicit close does.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateViewModel(): SettingsMyAlexaLandingFloorViewModel {
        return getViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.settings_my_alexa_landing_floor_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
