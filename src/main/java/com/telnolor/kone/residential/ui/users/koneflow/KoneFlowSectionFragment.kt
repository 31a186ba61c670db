/*
 * Hosts a users section screen whose view model is built from the UsersUiModel passed to
 * newInstance, so that property must be set before the view model is first requested. Once the
 * activity is created, the fragment observes three view model streams. Its events move focus on
 * the e-mail field. Each UI model change, and each toggle of the enable switch, makes the view
 * model recompute element visibility. Admin-rights changes go to the caller's callback.
 */
package com.telnolor.kone.residential.ui.users.koneflow

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.UsersKoneFlowSectionBinding
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.telnolor.base.utilities.helper.KeyboardHelper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class KoneFlowSectionFragment : BaseFragment<KoneFlowSectionViewModel, UsersKoneFlowSectionBinding>() {

    override fun getLayoutId(): Int = R.layout.users_koneflow_section_fragment

    /**
     * Read inside the parametersOf lambda in onCreateViewModel, so it must be assigned before that
     * runs.
     */
    var usersUiModel: UsersUiModel? = null
    /**
     * Invoked with each value hasGivenAdminRights emits; while null, those values are dropped.
     */
    var onAdminRightsChanged: ((Boolean) -> Unit)? = null


    override fun onCreateViewModel(): KoneFlowSectionViewModel =
            getViewModel(KoneFlowSectionViewModel::class, null) { parametersOf(usersUiModel) }

    private fun handleEvent(event: UiEvent) {
        // Only snackbar and edit-toggle events are handled; any other UiEvent is ignored.
        when (event) {
            is UiEvent.ShowSnackbar -> showSnackbar(event)
            is UiEvent.HandleEditToggled -> handleNameEditTextFocus(
                    event.requireFocus
            )
            else -> Unit
        }
    }

    private fun handleNameEditTextFocus(requireFocus: Boolean) {
        if (requireFocus) {
            requestFocusOfNameEditTextAndShowKeyboard()
        } else if (!requireFocus) {
            binding.usersKoneFlowSectionEMailEditText.clearFocus()
        }
    }

    private fun requestFocusOfNameEditTextAndShowKeyboard(){
        // Runs on lifecycleScope, so the delayed keyboard call is cancelled if the fragment's
        // lifecycle ends first.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.usersKoneFlowSectionEMailEditText.requestFocus()
            // Puts the cursor after the last character, e.g. at index 12 for a 12-character
            // address.
            binding.usersKoneFlowSectionEMailEditText.setSelection(binding.usersKoneFlowSectionEMailEditText.length())
            // Waits briefly before the keyboard is shown
            delay(100)
            KeyboardHelper.showKeyboard(binding.usersKoneFlowSectionEMailEditText)
        }
    }

    private fun showSnackbar(event: UiEvent.ShowSnackbar) {
        val message = event.message
        val stringRes = event.resId
        // The text is only resolved; no snackbar is shown yet
        stringRes?.let { getString(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner removes these observers with the view, so a recreated
        // view does not register duplicates.
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })

        viewModel?.uiModel?.observe(viewLifecycleOwner, Observer {
            // The emitted value is unused; only the change triggers the recomputation.
            viewModel?.determineElementVisibility()
        })

        viewModel?.hasGivenAdminRights?.observe(viewLifecycleOwner, Observer {
            onAdminRightsChanged?.invoke(it)
        })

        // Passes the switch state, unlike the uiModel observer, which calls the no-argument
        // overload.
        binding.enableSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel?.determineElementVisibility(checked)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
                usersUiModel: UsersUiModel,
                onAdminRightsChanged: ((Boolean) -> Unit)
        ) = KoneFlowSectionFragment().apply {
            this.usersUiModel = usersUiModel
            this.onAdminRightsChanged = onAdminRightsChanged
        }
    }
}
