/*
 * Shows bulletins in a list whose adapter is owned by the view model. Once the activity is
 * created, the fragment attaches that adapter and observes the view model's event and bulletin
 * streams, passing each bulletin value back to the view model to fill the adapter. It detaches the
 * adapter when the view is destroyed.
 */
package com.telnolor.kone.residential.ui.home.bulletin.ui.list

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolor.base.utilities.ViewModelUiEvent as UiEvent
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.BulletinListBinding
import com.jalveria.ito.core.UiEvent as ViewEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BulletinFragment : BaseFragment<BulletinViewModel, BulletinListBinding>() {

    override fun onCreateViewModel(): BulletinViewModel = getViewModel()

    override fun getLayoutId(): Int = R.layout.bulletin_fragment

    /**
     * Show and hide progress events have empty branches, so no event changes the view.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is ViewEvent.ShowProgress -> {
            }

            is ViewEvent.HideProgress -> {
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@BulletinFragment.context)
            // If the view model is null, the list gets no adapter.
            adapter = viewModel?.bulletinsAdapter
        }

        // Observing with viewLifecycleOwner ties delivery to the view's lifetime rather than the
        // fragment's.
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer { handleEvent(it) })

        viewModel?.bulletins?.observe(viewLifecycleOwner, Observer {
            viewModel?.fillBulletinsAdapter(it)
        })
    }

    override fun onDestroyView() {
        // The adapter lives in the view model and outlives this view, so it is detached here to
        // drop its link to the destroyed list.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
