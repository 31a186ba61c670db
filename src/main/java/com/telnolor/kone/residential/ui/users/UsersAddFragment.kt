/*
 * Shows the screen for adding or editing one user, driven by a view model built from the supplied
 * UsersUiModel. The creator sets usersUiModel and requestDoorSelection through newInstance, and
 * the model must be set before the view model is created. Once the activity exists, the fragment
 * fills optional child sections from the model's flags and observes view model events and the
 * shared banner store. Those signals then drive name focus, banners, door selection requests and
 * closing. Back presses and the view model's navigateBack both go through closeScreen.
 */
package com.telnolor.kone.residential.ui.users

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.UsersAddBinding
import com.telnolor.kone.residential.ui.users.keycode.KeyCodeSectionFragment
import com.telnolor.kone.residential.ui.users.keytag.KeyTagSectionFragment
import com.telnolor.kone.residential.ui.users.koneflow.KoneFlowSectionFragment
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.telnolor.base.utilities.helper.KeyboardHelper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.jalveria.ito.core.viewmodel.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements the door selection listener so a picked door refreshes the view model's door list.
 */
class UsersAddFragment : BaseFragment<UsersAddViewModel, UsersAddBinding>(),
    UsersDetailsFragment.OnDoorSelectionListener {

    /**
     * Injected by Koin; its events go through the same handleEvent as the view model's viewEvent.
     */
    private val bannerCommunicator: BannerStore by inject()

    /**
     * When this is null no child sections are added and the view model receives null as its
     * parameter.
     */
    var usersUiModel: UsersUiModel? = null

    var requestDoorSelection: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.users_add_fragment

    companion object {
        fun newInstance(
            usersUiModel: UsersUiModel?,
            onRequestDoorSelection: () -> Unit
        ): UsersAddFragment {
            return UsersAddFragment().apply {
                this.usersUiModel = usersUiModel
                this.requestDoorSelection = onRequestDoorSelection
            }
        }
    }

    /**
     * Each section is placed only when its condition holds, otherwise its container stays empty.
     */
    private fun setUpUsersScreen(usersUiModel: UsersUiModel) {
        // The admin rights section appears only when the app user is an admin and the shown user
        // is someone else.
        if (usersUiModel.appUserIsAdmin && !usersUiModel.isMe) {
            val koneFlowSection =
                KoneFlowSectionFragment.newInstance(usersUiModel, ::onAdminRightChanged)
            childFragmentManager.beginTransaction()
                .replace(R.id.users_koneFlow_section_fragment, koneFlowSection)
                .commit()
        }

        // A null keyTagItems list counts as empty, so the section then depends on canAddKeyTags
        // alone.
        if (usersUiModel.keyTagUiModel.canAddKeyTags || usersUiModel.keyTagUiModel.keyTagItems?.isNotEmpty() == true) {
            val keyTagSection = KeyTagSectionFragment.newInstance(usersUiModel)
            childFragmentManager.beginTransaction()
                .replace(R.id.users_keytag_section_fragment, keyTagSection)
                .commit()
        }

        // A null keyCodeUiModel fails both checks, so the key code section is skipped.
        if (usersUiModel.keyCodeUiModel?.canAdjustedKeyCode == true || usersUiModel.keyCodeUiModel?.code?.isNotEmpty() == true) {
            val keyCodeSection = KeyCodeSectionFragment.newInstance(usersUiModel)
            childFragmentManager.beginTransaction()
                .replace(R.id.users_keyCode_section_fragment, keyCodeSection)
                .commit()
        }
    }

    /**
     * The new admin value is ignored; any change just reloads the door list.
     */
    private fun onAdminRightChanged(isAdmin: Boolean) {
        viewModel?.refreshDoorList()
    }

    /**
     * The else branch covers every remaining case, so false always clears focus.
     */
    private fun handleNameEditTextFocus(requireFocus: Boolean) {
        if (requireFocus) {
            requestFocusOfNameEditTextAndShowKeyboard()
        } else if (!requireFocus) {
            binding.nameInput.clearFocus()
        }
    }

    private fun requestFocusOfNameEditTextAndShowKeyboard() {
        // The coroutine is tied to the fragment's lifecycle and ends with it.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.nameInput.requestFocus()
            // Puts the cursor after the existing name text.
            binding.nameInput.setSelection(binding.nameInput.length())
            // Gives focus time to settle before the keyboard is requested.
            delay(100)
            KeyboardHelper.showKeyboard(binding.nameInput)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel?.viewEvent?.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
        usersUiModel?.apply { setUpUsersScreen(this) }

        viewModel?.navigateBack?.observe(viewLifecycleOwner) {
            closeScreen()
        }

        viewModel?.showDoorSelection?.observe(viewLifecycleOwner) {
            requestDoorSelection?.invoke()
        }

        bannerCommunicator.store.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: UiEvent) {
        // Events other than these two are ignored.
        when (event) {
            is UiEvent.HandleEditToggled -> handleNameEditTextFocus(event.requireFocus)
            is UiEvent.ShowBannerEntry -> showBannerEntry(event)
            else -> Unit
        }
    }

    private fun showBannerEntry(event: UiEvent.ShowBannerEntry) {
        binding.banner.showEntry(event.bannerEntry)
    }

    override fun onCreateViewModel() = getViewModel<UsersAddViewModel> {
        parametersOf(
            usersUiModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is always enabled, so it takes every back press while this fragment is
        // active.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A null flag value does not block, so the screen closes.
                if (viewModel?.preventBackNavigation?.value == true) return
                closeScreen()
            }
        }
        // Registered with the fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun closeScreen() {
        // Does nothing when the fragment is detached from its activity.
        activity?.let {
            Navigation.findNavController(it, R.id.navMainFragment).navigateUp()
        }
    }


    /**
     * Uses the same refresh as an admin rights change.
     */
    override fun onDoorSelected() {
        viewModel?.refreshDoorList()
    }
}
