/*
 * Shows a list of doors the user can tick, and hands the list given to newInstance to the view
 * model's adapter once the view exists. The caller supplies an onClose callback, and the add
 * button, the back button and a CloseScreen event all lead to it, so the host decides how the
 * screen is dismissed. Ticking a row changes isActive on the same DoorUiModel objects that were
 * passed in.
 */
package com.telnolor.kone.residential.ui.users.doors

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.ContentRecyclerBinding
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UsersDoorSelectorFragment :
    BaseFragment<UsersDoorSelectorViewModel, ContentRecyclerBinding>() {

    /**
     * Null until newInstance sets it; while null, every close path does nothing.
     */
    var onClose: (() -> Unit)? = null

    /**
     * When null, no items are pushed into the adapter and it keeps whatever it already holds.
     */
    var doorUiModel: List<UsersUiModel.DoorUiModel>? = null

    override fun onCreateViewModel(): UsersDoorSelectorViewModel =
        getViewModel()

    override fun getLayoutId(): Int = R.layout.users_door_selection_fragment

    private fun closeScreen() {
        onClose?.invoke()
    }

    private fun handleEvent(it: UiEvent?) {
        if (it is UiEvent.CloseScreen) {
            closeScreen()
        }
    }

    override fun onDestroyView() {
        // The adapter belongs to the view model and outlives this view, so it is detached here to
        // stop it holding the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override  fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        binding.recyclerView.apply {
            adapter = viewModel?.doorAdapter
            layoutManager = LinearLayoutManager(this@UsersDoorSelectorFragment.context)
        }

        // Items are set after the adapter is attached; setItems sorts them by name.
        doorUiModel?.let { viewModel?.doorAdapter?.setItems(it) }
        binding.addButton.setOnClickListener {
            onClose?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to this fragment's lifecycle removes it when the fragment is
        // destroyed. Because it is created enabled, it consumes every back press, and leaving the
        // screen depends on onClose.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        })
    }

    companion object {
        fun newInstance(doorUiModels: List<UsersUiModel.DoorUiModel>, onClose: (() -> Unit)) =
            UsersDoorSelectorFragment().apply {
                this.doorUiModel = doorUiModels
                this.onClose = onClose
            }
    }
}
