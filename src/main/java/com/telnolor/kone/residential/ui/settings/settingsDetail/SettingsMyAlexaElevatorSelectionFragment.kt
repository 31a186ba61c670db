/*
 * Hosts the lift group picker. The view model is built from the navigation arguments, and its
 * adapter is attached to the list. A CloseScreen event from the view model and the back button
 * both lead to closeScreen. That method sets any newly chosen lift group as the navigation result
 * and then navigates up, so if nothing was tapped, no result is sent.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SettingsMyAlexaElevatorSelectionBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.core.viewmodel.setNavigationResult
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SettingsMyAlexaElevatorSelectionFragment :
    BaseFragment<SettingsMyAlexaElevatorSelectionViewModel, SettingsMyAlexaElevatorSelectionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.settings_my_alexa_elevator_selection_fragment
    }

    override fun onCreateViewModel(): SettingsMyAlexaElevatorSelectionViewModel {
        // The arguments are read lazily. liftGroups is turned into a list to match the view
        // model's List parameter.
        val args by navArgs<SettingsMyAlexaElevatorSelectionFragmentArgs>()
        return getViewModel {
            parametersOf(args.liftGroups.toList(), args.selectedLiftGroupId)
        }
    }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

        (object: OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				closeScreen()
			}
		}).also{
			requireActivity().onBackPressedDispatcher.addCallback(this, it)
		}

	}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
		binding.settingsMyAlexaElevatorsRecyclerView.apply {
			layoutManager = LinearLayoutManager(this@SettingsMyAlexaElevatorSelectionFragment.context)
			setHasFixedSize(true)
			adapter = viewModel?.elevatorSelectionAdapter
		}
        viewModel?.viewEvent?.observe(viewLifecycleOwner) { uiEvent: UiEvent ->
            handleEvent(uiEvent)
        }
    }


    override fun onDestroyView() {
        // The adapter lives in the view model, which outlives the view, so detaching it drops the
        // adapter's hold on this destroyed RecyclerView.
        binding.settingsMyAlexaElevatorsRecyclerView.adapter = null
        super.onDestroyView()
    }

	private fun handleEvent(uiEvent: UiEvent) {
		if (uiEvent is UiEvent.CloseScreen) {
			closeScreen()
		}
	}

	private fun closeScreen() {
		// Stays null when the fragment has no activity; the result is still set, but no navigation
		// happens.
		val navController =
			if (activity != null) Navigation.findNavController(requireActivity(), R.id.navMainFragment)
			else null

		viewModel?.let {
			it.newSelectedLiftGroup?.let { newElevator ->
				setNavigationResult(newElevator)
			}
		}
		// Runs after the result is set, so the previous destination can read it when it returns.
		navController?.navigateUp()
	}
}
