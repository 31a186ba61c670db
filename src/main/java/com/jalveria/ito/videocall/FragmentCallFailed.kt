package com.jalveria.ito.videocall

import android.os.Bundle
import android.view.View
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.videocall.databinding.AbstractCallFragmentBinding
import org.koin.android.ext.android.get

/** Shows that the call could not be set up; the end button ends the call and closes the screen. */
class FragmentCallFailed : BaseFragment<CallViewModel, AbstractCallFragmentBinding>() {

    private val mediator: VideoCallManager by lazy(FragmentCallFailedSpecialInlinedInjectClosure(this, null, null))

    override fun getLayoutId(): Int = LayoutRes.fragmentCallFailedLayout

    override fun onCreateViewModel(): CallViewModel = get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.endCallButton.setOnClickListener {
            viewModel?.hangUp()
            mediator.endCall()
            activity?.finish()
        }
    }
}
