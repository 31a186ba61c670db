/*
 * Lets the user mark lift groups as favourites and returns the chosen IDs to the previous screen.
 * The groups arrive as navigation arguments and are loaded into an adapter owned by the view
 * model, which the RecyclerView displays. The system back button and a CloseScreen event from the
 * view model both lead to closeScreen. While no group is marked favourite, closeScreen keeps the
 * screen open and shows an error banner.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SettingsFavouriteElevatorsBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.core.viewmodel.setNavigationResult
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsFavouriteElevatorsFragment :
    BaseFragment<SettingsFavouriteElevatorsViewModel, SettingsFavouriteElevatorsBinding>() {
    override fun onCreateViewModel() =
        getViewModel<SettingsFavouriteElevatorsViewModel>()

    override fun getLayoutId(): Int = R.layout.settings_favourite_elevators_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.settingsFavouriteElevatorsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SettingsFavouriteElevatorsFragment.context)
            setHasFixedSize(true)
            adapter = viewModel?.liftGroupsAdapter
        }
        val args: SettingsFavouriteElevatorsFragmentArgs by navArgs()
        // Each time the view is created, the adapter is refilled from the navigation arguments.
        viewModel?.liftGroupsAdapter?.setItems(args.liftGroups.toList())

        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer { handleEvent(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so back presses go through the
        // favourite check instead of popping the screen directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeScreen()
                }
            })
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.CloseScreen -> closeScreen()
            else -> {}
        }
    }

    private fun closeScreen() {
        if (hasAtLeastOneFavouriteLiftGroup().not()) {
            binding.banner.showEntry(BannerEntry.Error(getString(R.string.settings_elevatorSelectionAtLeastOneWarning)))
            return
        }
        val navCtrl =
            activity?.let { Navigation.findNavController(it, R.id.navMainFragment) }

        // Collects the IDs of groups whose favourite flag is set and passes them on before the
        // back stack is popped. For example, groups 1, 2 and 3 with only 2 marked give [2]. If the
        // view model is null, the result is null.
        setNavigationResult(
            viewModel?.liftGroupsAdapter?.liftGroups
                ?.filter { it.favourite }
                ?.map { it.id }?.toList()
        )
        navCtrl?.popBackStack()
    }

    /**
     * Returns false only when the adapter's list exists and has no favourite. A missing view model
     * or list counts as true, so closing is not blocked.
     */
    private fun hasAtLeastOneFavouriteLiftGroup(): Boolean {
        if (viewModel?.liftGroupsAdapter?.liftGroups
                ?.filter { it.favourite }
                ?.isEmpty() == true
        )
            return false
        return true
    }

    override fun onDestroyView() {
        // The adapter belongs to the view model, which outlives this view, so the RecyclerView's
        // reference to it is cleared here.
        binding.settingsFavouriteElevatorsRecyclerView.adapter = null
        super.onDestroyView()
    }

}
