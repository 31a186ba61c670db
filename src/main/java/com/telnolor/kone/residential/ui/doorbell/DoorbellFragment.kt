/*
 * Shows a doorbell screen with a nameplate list, a call log and an error banner. The list adapters
 * belong to DoorbellViewModel, so once the activity is created the fragment attaches them. It then
 * observes the view model's nameplate, call log and event streams, all tied to the view's
 * lifecycle, and passes each new list back to the view model to fill the adapters. Technical error
 * events become error banners, and the adapters are detached when the view is destroyed.
 */
package com.telnolor.kone.residential.ui.doorbell

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolor.base.utilities.ViewModelUiEvent as UiEvent
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.AbstractDoorbellBinding
import com.jalveria.ito.core.UiEvent as CoreEvent
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DoorbellFragment : BaseFragment<DoorbellViewModel, AbstractDoorbellBinding>() {

    /**
     * Only technical errors are acted on; any other event matches no branch and is ignored.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is CoreEvent.ShowTechnicalError -> showTechnicalError(event)
        }

    }

    /**
     * Looks up the event's string resource and shows it as an error entry in the banner.
     */
    private fun showTechnicalError(event: CoreEvent.ShowTechnicalError) {
        val stringById = getStringById(event.resId)
        val e = BannerEntry.Error(stringById)
        binding.errorBanner.showEntry(e)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Nameplates
        binding.callLogNameplatesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.callLogNameplatesRecyclerView.setHasFixedSize(true)
        binding.callLogNameplatesRecyclerView.adapter = viewModel?.nameplateAdapter

        //Call log entries
        binding.callLogEntriesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.callLogEntriesRecyclerView.setHasFixedSize(false)
        binding.callLogEntriesRecyclerView.adapter = viewModel?.callLogAdapter

        viewModel?.nameplates?.observe(viewLifecycleOwner, Observer<List<NameplateDetailModel>> { it ->
            viewModel?.determineNameplateAddAbility()
            viewModel?.fillNameplatesAdapter(it)
        })

        viewModel?.callLog?.observe(viewLifecycleOwner, Observer<List<CallLogEntry>> { it ->
            viewModel?.fillCallLogEntriesAdapter(it)
        })

        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer { handleEvent(it) })
    }

    override fun onDestroyView() {
        // The view model holds the adapters and outlives this view, so they are detached before
        // the view is torn down.
        binding.callLogNameplatesRecyclerView.adapter = null
        binding.callLogEntriesRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onCreateViewModel(): DoorbellViewModel = getViewModel()

    override fun getLayoutId(): Int {
        return R.layout.doorbell_fragment
    }
}
