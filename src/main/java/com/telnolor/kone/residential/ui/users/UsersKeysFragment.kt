/*
 * Shows one user's key settings and passes the user's actions to UsersKeysViewModel, which is
 * built from the UsersUiModel handed to newInstance. Once the view exists, the fragment observes
 * the view model's LiveData streams and turns each one into a screen action: a dialog, a banner,
 * focus on the name field, leaving the screen or asking for door selection. Each usersUiModel
 * emission decides which child section fragments (flow, key tag, key code) are put into their
 * containers. Door selection goes out through requestDoorSelection, and the result comes back
 * through onDoorSelected, which refreshes the door list.
 */
package com.telnolor.kone.residential.ui.users

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.UsersKeysBinding
import com.telnolor.kone.residential.ui.users.keycode.KeyCodeSectionFragment
import com.telnolor.kone.residential.ui.users.keytag.KeyTagSectionFragment
import com.telnolor.kone.residential.ui.users.koneflow.KoneFlowSectionFragment
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.telnolor.base.utilities.helper.KeyboardHelper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class UsersKeysFragment :
    BaseFragment<UsersKeysViewModel, UsersKeysBinding>(),
    UsersDetailsFragment.OnDoorSelectionListener {

    private val bannerCommunicator: BannerStore by inject()

    /**
     * Set only by newInstance here, and read by onCreateViewModel, so it must be assigned before
     * the view model is created.
     */
    var usersUiModel: UsersUiModel? = null
    var requestDoorSelection: (() -> Unit)? = null

    companion object {
        /**
         * Assigns both fields on a new instance. The host's door-selection callback is stored
         * rather than looked up, and runs whenever showDoorSelection emits.
         */
        fun newInstance(
            usersUiModel: UsersUiModel?,
            onRequestDoorSelection: () -> Unit
        ) =
            UsersKeysFragment().apply {
                this.usersUiModel = usersUiModel
                this.requestDoorSelection = onRequestDoorSelection
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // By the time a click listener runs, a Switch has already toggled, so isChecked holds the
        // new state.
        binding.enableSwitch.setOnClickListener {
            viewModel?.onSmartphoneKeyChanged(binding.enableSwitch.isChecked)
        }

        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again with a new view.
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer(::handleEvent))
        viewModel?.navigateBack?.observe(viewLifecycleOwner, Observer { closeScreen() })
        viewModel?.usersUiModel?.observe(viewLifecycleOwner, Observer(::setUpUsersScreen))
        viewModel?.removeUser?.observe(viewLifecycleOwner, Observer { showUserRemovalDialog() })
        viewModel?.showDoorSelection?.observe(viewLifecycleOwner, Observer { requestDoorSelection?.invoke() })
        // The banner store is injected and observed next to the view model's events. Only
        // ShowBannerEntry values are shown; any other value is ignored.
        bannerCommunicator.store.observe(viewLifecycleOwner, Observer {
            (it as? UiEvent.ShowBannerEntry)?.let { event ->
                showPromotedBannerEntry(event.bannerEntry)
            }
        })
        viewModel?.showRemoveAccessDialog?.observe(viewLifecycleOwner, Observer { showAccessRemovalDialog() })
        viewModel?.showErrorMessage?.observe(viewLifecycleOwner, Observer(::showErrorMessage))
        // Copies the progress state into preventBackNavigation, the same LiveData handed to
        // KeyTagSectionFragment, so anything observing it follows the loading state.
        viewModel?.isProgressVisible?.observe(viewLifecycleOwner, Observer {
            viewModel?.preventBackNavigation?.postValue(it)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.users_keys_fragment
    }

    override fun onCreateViewModel(): UsersKeysViewModel {
        return getViewModel {
            parametersOf(usersUiModel)
        }
    }

    override fun onDoorSelected() {
        viewModel?.refreshDoorList()
    }

    private fun closeScreen() {
        activity?.findNavController(R.id.navMainFragment)?.navigateUp()
    }

    private fun handleEvent(event: UiEvent) {
        // Only focus toggles and banners are handled here; every other UiEvent is dropped.
        when (event) {
            is UiEvent.HandleEditToggled -> handleNameEditTextFocus(event.requireFocus)
            is UiEvent.ShowBannerEntry -> showPromotedBannerEntry(event.bannerEntry)
            else -> Unit
        }
    }

    private fun handleNameEditTextFocus(requireFocus: Boolean) {
        if (requireFocus) {
            requestFocusOfNameEditTextAndShowKeyboard()
        } else {
            binding.nameEdit.clearFocus()
        }
    }

    /**
     * Given to KoneFlowSectionFragment as its callback. It refreshes the door list whatever the
     * isAdmin value is.
     */
    private fun onAdminRightChanged(isAdmin: Boolean) {
        viewModel?.refreshDoorList()
    }

    private fun requestFocusOfNameEditTextAndShowKeyboard() {
        // The coroutine belongs to the fragment's lifecycleScope, so the delayed keyboard call is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.nameEdit.requestFocus()
            // Puts the cursor after the last character, so the user can keep typing at the end of
            // the name.
            binding.nameEdit.setSelection(binding.nameEdit.length())
            // give the focus change time to settle before the keyboard opens
            delay(100L)
            KeyboardHelper.showKeyboard(binding.nameEdit)
        }
    }

    private fun setUpUsersScreen(usersUiModel: UsersUiModel?) {
        // A null model changes nothing. Each section uses replace, so a repeated emission swaps
        // the child fragment instead of stacking a second one.
        usersUiModel?.let { uiModel ->
            if (uiModel.appUserIsAdmin && !uiModel.isMe) {
                childFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.users_koneFlow_section_fragment,
                        KoneFlowSectionFragment.newInstance(
                            uiModel,
                            ::onAdminRightChanged
                        )
                    )
                    commit()
                }
            }

            // Shown when tags can be added or at least one exists; a null or empty list with
            // canAddKeyTags false adds nothing. hasDoorsSelected is posted before the section is
            // built.
            if (uiModel.keyTagUiModel.canAddKeyTags ||
                !uiModel.keyTagUiModel.keyTagItems.isNullOrEmpty()
            ) {
                viewModel?.hasDoorsSelected?.postValue(uiModel.hasDoorsSelected)
                childFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.users_keytag_section_fragment,
                        KeyTagSectionFragment.newInstance(
                            uiModel,
                            viewModel?.preventBackNavigation
                        )
                    )
                    commit()
                }
            }

            // A null keyCodeUiModel makes both checks fail: == true turns a null flag into false,
            // and a null code counts as empty.
            if (uiModel.keyCodeUiModel?.canAdjustedKeyCode == true ||
                !uiModel.keyCodeUiModel?.code.isNullOrEmpty()
            ) {
                childFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.users_keyCode_section_fragment,
                        KeyCodeSectionFragment.newInstance(uiModel)
                    )
                    commit()
                }
            }
        }
    }

    private fun showAccessRemovalDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.users_accessRemovalDialogTitle))
            setMessage(getString(R.string.users_accessRemovalDialogMessage))
            // Only the positive button calls updateUser; the negative button just closes the
            // dialog.
            setPositiveButton(context.getString(R.string.remove)) { _, _ ->
                viewModel?.updateUser()
            }
            setNegativeButton(context.getString(R.string.no)) { _, _ ->
            }
        }.create().show()
    }

    private fun showErrorMessage(resId: Int?) {
        // A null resource id shows nothing; otherwise the string is shown as an error banner for
        // 8000 ms.
        resId?.let {
            val message = getString(it)
            showPromotedBannerEntry(BannerEntry.Error(message, durationInMilliseconds = 8000))
        }
    }

    private fun showPromotedBannerEntry(bannerEntry: BannerEntry) {
        binding.banner.showEntry(bannerEntry)
    }

    private fun showUserRemovalDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.users_userRemovalDialogTitle))
            // The facility name comes from the fragment's own usersUiModel field, not from the
            // view model's LiveData, and becomes an empty string when missing.
            setMessage(
                String.format(
                    getString(R.string.users_userRemovalDialogMessage),
                    usersUiModel?.facilityName ?: ""
                )
            )
            setPositiveButton(context.getString(R.string.remove)) { _, _ ->
                viewModel?.removeUser()
            }
            setNegativeButton(context.getString(R.string.no), UsersKeysFragmentShowUserRemovalDialogClosure1x2)
        }.create().show()
    }
}
