/*
 * Shows two vertical lists, elevators and doors, whose adapters and data live in the view model.
 * Observers set up when the activity is created send each new list or access result back to the
 * view model, which updates the matching adapter. An elevator selection event is passed on to the
 * listener given at creation. Adapters are attached on each resume and detached when the view is
 * destroyed.
 */
package com.telnolor.kone.residential.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.BaseHomeElementListBinding
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeElementListFragment :
    BaseFragment<HomeElementListViewModel, BaseHomeElementListBinding>() {

    /**
     * While this is null, elevator selection events are dropped.
     */
    var onElevatorSelectedListener: OnElevatorSelectedLister? = null

    override fun onCreateViewModel(): HomeElementListViewModel {
        return getViewModel<HomeElementListViewModel>()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_element_list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each observer is tied to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        viewModel?.accessResultState?.observe(viewLifecycleOwner) { d ->
            viewModel?.updateDoorState(d.getContentIfNotHandled())
        }
        viewModel?.doorUiModels?.observe(viewLifecycleOwner) { list ->
            viewModel?.updateDoorAdapter(list)
        }
        viewModel?.elevatorUiModels?.observe(viewLifecycleOwner) { list ->
            viewModel?.updateElevatorAdapter(list)
        }
        viewModel?.onElevatorSelected?.observe(viewLifecycleOwner) {
            onElevatorSelectedListener?.onElevatorSelected(it.permissionId, it.id)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a new layout manager is created and the adapter is
        // reattached each time.
        with(binding.elevatorsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = viewModel?.elevatorAdapter
        }
        with(binding.doorsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = viewModel?.doorAdapter
        }
    }

    override fun onDestroyView() {
        // The adapters belong to the view model and outlive this view, so they are detached here
        // before the view is torn down.
        binding.elevatorsRecyclerView.adapter = null
        binding.doorsRecyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(onElevatorSelectedLister: OnElevatorSelectedLister): HomeElementListFragment =
            HomeElementListFragment().apply {
                this.onElevatorSelectedListener = onElevatorSelectedLister
            }
    }

    interface OnElevatorSelectedLister {
        fun onElevatorSelected(permissionId: String, liftId: String);
    }
}
