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
import g.b.a.b.t.b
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

    var usersUiModel: UsersUiModel? = null
    var requestDoorSelection: (() -> Unit)? = null

    companion object {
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

        binding.usersSmartphoneKeySectionActivationSwitch.setOnClickListener {
            viewModel?.onSmartphoneKeyChanged(binding.usersSmartphoneKeySectionActivationSwitch.isChecked)
        }

        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer(::handleEvent))
        viewModel?.navigateBack?.observe(viewLifecycleOwner, Observer { closeScreen() })
        viewModel?.usersUiModel?.observe(viewLifecycleOwner, Observer(::setUpUsersScreen))
        viewModel?.removeUser?.observe(viewLifecycleOwner, Observer { showUserRemovalDialog() })
        viewModel?.showDoorSelection?.observe(viewLifecycleOwner, Observer { requestDoorSelection?.invoke() })
        bannerCommunicator.store.observe(viewLifecycleOwner, Observer {
            (it as? UiEvent.ShowBannerEntry)?.let { event ->
                showPromotedBannerEntry(event.bannerEntry)
            }
        })
        viewModel?.showRemoveAccessDialog?.observe(viewLifecycleOwner, Observer { showAccessRemovalDialog() })
        viewModel?.showErrorMessage?.observe(viewLifecycleOwner, Observer(::showErrorMessage))
        viewModel?.isProgressVisible?.observe(viewLifecycleOwner, Observer {
            viewModel?.preventBackNavigation?.k(it)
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
        activity?.findNavController(R.id.navMainFragment)?.w()
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.HandleEditToggled -> handleNameEditTextFocus(event.requireFocus)
            is UiEvent.ShowBannerEntry -> showPromotedBannerEntry(event.bannerEntry)
        }
    }

    private fun handleNameEditTextFocus(requireFocus: Boolean) {
        if (requireFocus) {
            requestFocusOfNameEditTextAndShowKeyboard()
        } else {
            binding.usersNameEditText.clearFocus()
        }
    }

    private fun onAdminRightChanged(isAdmin: Boolean) {
        viewModel?.refreshDoorList()
    }

    private fun requestFocusOfNameEditTextAndShowKeyboard() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.usersNameEditText.requestFocus()
            binding.usersNameEditText.setSelection(binding.usersNameEditText.length())
            // give the focus change time to settle before the keyboard opens
            delay(100L)
            KeyboardHelper.showKeyboard(binding.usersNameEditText)
        }
    }

    private fun setUpUsersScreen(usersUiModel: UsersUiModel?) {
        usersUiModel?.let { uiModel ->
            if (uiModel.appUserIsAdmin && !uiModel.isMe()) {
                childFragmentManager.i().apply {
                    o(
                        R.id.users_koneFlow_section_fragment,
                        KoneFlowSectionFragment.newInstance(
                            uiModel,
                            ::onAdminRightChanged
                        )
                    )
                    h()
                }
            }

            if (uiModel.keyTagUiModel.canAddKeyTags ||
                !uiModel.keyTagUiModel.keyTagItems.isNullOrEmpty()
            ) {
                viewModel?.hasDoorsSelected?.k(uiModel.hasDoorsSelected)
                childFragmentManager.i().apply {
                    o(
                        R.id.users_keytag_section_fragment,
                        KeyTagSectionFragment.newInstance(
                            uiModel,
                            viewModel?.preventBackNavigation
                        )
                    )
                    h()
                }
            }

            if (uiModel.keyCodeUiModel?.canAdjustedKeyCode == true ||
                !uiModel.keyCodeUiModel?.code.isNullOrEmpty()
            ) {
                childFragmentManager.i().apply {
                    o(
                        R.id.users_keyCode_section_fragment,
                        KeyCodeSectionFragment.newInstance(uiModel)
                    )
                    h()
                }
            }
        }
    }

    private fun showAccessRemovalDialog() {
        b(requireContext()).apply {
            r(getString(R.string.users_accessRemovalDialogTitle))
            i(getString(R.string.users_accessRemovalDialogMessage))
            o(b().getString(R.string.remove)) { _, _ ->
                viewModel?.updateUser()
            }
            k(b().getString(R.string.no)) { _, _ ->
            }
        }.a().show()
    }

    private fun showErrorMessage(resId: Int?) {
        resId?.let {
            val message = getString(it)
            showPromotedBannerEntry(BannerEntry.Error(message, durationInMilliseconds = 8000))
        }
    }

    private fun showPromotedBannerEntry(bannerEntry: BannerEntry) {
        binding.banner.show(bannerEntry)
    }

    private fun showUserRemovalDialog() {
        b(requireContext()).apply {
            r(getString(R.string.users_userRemovalDialogTitle))
            i(
                String.format(
                    getString(R.string.users_userRemovalDialogMessage),
                    usersUiModel?.facilityName ?: ""
                )
            )
            o(b().getString(R.string.remove)) { _, _ ->
                viewModel?.removeUser()
            }
            k(b().getString(R.string.no), UsersKeysFragmentShowUserRemovalDialogClosure1x2)
        }.a().show()
    }
}
