/*
 * Lists facility managers and returns to the help screen on a back press or a CloseScreen event.
 * onCreate registers the back handler. onActivityCreated wires view-model events, installs the
 * adapter held by the view model and passes each loaded list into it. onDestroyView detaches that
 * adapter before the view is destroyed.
 */
package com.telnolor.kone.residential.ui.help

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.HelpFacilityManagerBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HelpFacilityManagerFragment : BaseFragment<HelpFacilityManagerViewModel, HelpFacilityManagerBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started, and it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeScreen()
                }
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer(::handleEvent))

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = viewModel?.facilityManagerAdapter
        viewModel?.uiModels?.observe(viewLifecycleOwner, Observer { list -> viewModel?.updateAdapter(list) })
    }

    override fun onDestroyView() {
        // The adapter belongs to the view model and outlives this view, so detaching it here
        // releases the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.CloseScreen -> closeScreen()
            else -> {}
        }
    }

    private fun closeScreen() {
        // When the fragment is detached, activity is null and the navigation is skipped.
        val navController = activity?.let {
            Navigation.findNavController(it, R.id.navMainFragment)
        }
        navController?.navigate(R.id.action_helpFacilityManagerFragment_to_helpFragment)
    }

    override fun onCreateViewModel(): HelpFacilityManagerViewModel {
        return getViewModel<HelpFacilityManagerViewModel>()
    }

    override fun getLayoutId(): Int {
        return R.layout.help_facility_manager_fragment
    }
}
