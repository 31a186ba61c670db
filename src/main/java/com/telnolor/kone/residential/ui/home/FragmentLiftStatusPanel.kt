package com.telnolor.kone.residential.ui.home

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.LiftStatusPanelBaseBinding
import com.jalveria.ito.core.data.entities.LiftCall
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The status panel the home screen shows after a lift call: it follows the stored lift call
 * (states pushed by the lift state service) and tells the home screen through [onStopTracking]
 * once the call is cleared.
 */
class FragmentLiftStatusPanel : BaseFragment<LiftStatusPanelViewModel, LiftStatusPanelBaseBinding>() {

    private val stopTracking = MutableLiveData<Unit>()
    val onStopTracking: LiveData<Unit> = stopTracking

    override fun getLayoutId(): Int = R.layout.fragment_lift_status_panel

    override fun onCreateViewModel(): LiftStatusPanelViewModel = getViewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel?.currentLiftCall?.observe(viewLifecycleOwner) { liftCall: LiftCall? ->
            if (liftCall == null) {
                stopTracking.value = Unit
                return@observe
            }
            liftCall.stateModel?.let { viewModel?.onLiftStateReceived(it) }
        }
    }
}
