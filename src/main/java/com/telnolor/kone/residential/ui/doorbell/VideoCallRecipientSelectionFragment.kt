/*
 * Lets the user pick one video call recipient for a nameplate and records the pick in the
 * recipient list of the nameplate model taken from the navigation args. The view model's users
 * LiveData drives the list. Each emission is filtered against the recipients already on that
 * nameplate and then handed to the adapter. Row clicks and close requests arrive as UiEvents on
 * the view model's viewEvent. A selection appends a VIDEO CallRecipient and then navigates to the
 * nameplate detail screen, as do the back button and a CloseScreen event.
 */
package com.telnolor.kone.residential.ui.doorbell

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.BaseVideoCallRecipientSelectionBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipientType
import com.jalveria.ito.core.tochange.doorbell.model.UserModel
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class VideoCallRecipientSelectionFragment :
    BaseFragment<VideoCallRecipientSelectionViewModel, BaseVideoCallRecipientSelectionBinding>() {

    val args: VideoCallRecipientSelectionFragmentArgs by navArgs()

    override fun getLayoutId(): Int =
        R.layout.doorbell_video_call_recipient_selection_fragment

    override fun onCreateViewModel() = getViewModel<VideoCallRecipientSelectionViewModel>()

    private fun closeScreen() {
        // If the fragment is no longer attached to an activity, nothing is navigated.
        activity?.let {
            Navigation.findNavController(it, R.id.navMainFragment)
                .navigate(R.id.action_videoCallRecipientSelectionFragment_to_nameplateDetailFragment)
        }
    }

    /**
     * Any other UiEvent is ignored.
     */
    private fun handleEvent(event: UiEvent) = when (event) {
        is UiEvent.VideoCallRecipientSelected -> videoCallRecipientSelected(event.userModel)
        is UiEvent.CloseScreen -> closeScreen()
        else -> {
        }
    }

    private fun videoCallRecipientSelected(user: UserModel) {
        // No duplicate check is done here, because users whose id is already in this list were
        // filtered out before being shown.
        args.nameplateDetailModel.videoCallRecipients.add(CallRecipient(
            user.id,
            user.name,
            CallRecipientType.VIDEO))
        closeScreen()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.callRecipientsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.callRecipientsRecyclerView.setHasFixedSize(true)
        // The adapter belongs to the view model, so it outlives this view, and onDestroyView has
        // to detach it again.
        binding.callRecipientsRecyclerView.adapter =
            viewModel?.videoCallRecipientSelectorAdapter

        viewModel?.viewEvent?.observe(viewLifecycleOwner,
            androidx.lifecycle.Observer { uiEvent ->
                handleEvent(uiEvent)
            })

        // Each users emission re-reads the current recipient list, so any recipient added to it
        // earlier is filtered out.
        viewModel?.users?.observe(viewLifecycleOwner) { usersList ->
            val currentAddedUsersList = args.nameplateDetailModel.videoCallRecipients
            viewModel?.filterAndSetUsers(usersList, currentAddedUsersList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so back is only intercepted while the
        // fragment is active. Back always navigates to the nameplate detail screen rather than
        // popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeScreen()
                }
            })
    }

    override fun onDestroyView() {
        // Detaching the view-model-owned adapter stops it from keeping a reference to this
        // destroyed view.
        binding.callRecipientsRecyclerView.adapter = null
        super.onDestroyView()
    }
}
