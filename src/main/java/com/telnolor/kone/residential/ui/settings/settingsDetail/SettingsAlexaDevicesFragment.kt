/*
 * Hosts the list of Alexa devices. The view model is obtained through Koin with the alexaSettings
 * navigation argument, and the RecyclerView uses that view model's adapter. A CloseScreen event
 * and the system back press both navigate up in the main navigation host. The adapter is detached
 * when the view is destroyed.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SettingsAlexaDevicesBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SettingsAlexaDevicesFragment : BaseFragment<SettingsAlexaDevicesViewModel, SettingsAlexaDevicesBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.settingsAlexaDevicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SettingsAlexaDevicesFragment.context)
            // Tells RecyclerView that its own size does not depend on the adapter's contents.
            setHasFixedSize(true)
            adapter = viewModel?.alexaDevicesAdapter
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, not
        // when the fragment is destroyed.
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer { handleEvent(it) })
    }

    private fun handleEvent(event: UiEvent) {
        // Only CloseScreen is acted on, and every other event is ignored.
        when (event) {
            is UiEvent.CloseScreen -> closeScreen()
            else -> {}
        }
    }

    private fun closeScreen() {
        activity?.findNavController(R.id.navMainFragment)?.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and tied to this fragment's lifecycle, so while
        // the fragment is active, back always goes through closeScreen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        // The adapter belongs to the view model and outlives this view, so clearing it keeps the
        // adapter from holding the destroyed RecyclerView.
        binding.settingsAlexaDevicesRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onCreateViewModel(): SettingsAlexaDevicesViewModel {
        val args by navArgs<SettingsAlexaDevicesFragmentArgs>()
        return getViewModel<SettingsAlexaDevicesViewModel> { parametersOf(args.alexaSettings) }
    }

    override fun getLayoutId(): Int = R.layout.settings_alexa_devices_fragment
}
