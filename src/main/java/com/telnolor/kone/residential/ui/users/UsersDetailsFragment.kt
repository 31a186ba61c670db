/*
 * Shows the details screen for one user. It rebuilds a UsersUiModel from the JSON navigation
 * argument, then puts either the add-user or the keys content fragment into the content container.
 * Both content fragments get showDoorSelection as a callback, which lays a door selector over the
 * same container. Closing the selector removes it and tells the content fragment through
 * OnDoorSelectionListener, if that fragment implements it. Back presses and the view model's
 * navigateBack event both pop the main navigation back stack.
 */
package com.telnolor.kone.residential.ui.users

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.FragmentContainerBinding
import com.telnolor.kone.residential.ui.users.doors.UsersDoorSelectorFragment
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UsersDetailsFragment :
        BaseFragment<UsersDetailsViewModel, FragmentContainerBinding>() {
    override fun getLayoutId(): Int =
        R.layout.users_details_fragment

    private val args: UsersDetailsFragmentArgs by navArgs()
    private var usersUiModel: UsersUiModel? = null
    private var contentFragment: Fragment? = null
    private var usersDoorSelectorFragment: UsersDoorSelectorFragment? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If parsing gives null, the model stays null and every later use falls back through safe
        // calls.
        usersUiModel = Gson().fromJson(args.modelJson, UsersUiModel::class.java)
        Timber.d(usersUiModel?.toString())
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer<UiEvent> {
            handleEvent(it)
        })
        viewModel?.navigateBack?.observe(viewLifecycleOwner, Observer<Unit> { closeScreen()})
        // Comparing with true sends a null model or null flag to the keys branch, not the add-user
        // branch.
        contentFragment = if (usersUiModel?.isAddUserCase == true) {
            UsersAddFragment.newInstance(usersUiModel, ::showDoorSelection )
        } else {
            UsersKeysFragment.newInstance(usersUiModel, ::showDoorSelection)
        }
        contentFragment?.let {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.users_details_content_fragment, it)
                commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start and registered with this fragment as lifecycle owner, so it only
        // intercepts back while this fragment is active.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    override fun onCreateViewModel() = getViewModel<UsersDetailsViewModel>()

    private fun handleEvent(event: UiEvent) {
        when (event) {
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun closeScreen() {
        // When the fragment has no activity, navController is null and nothing is popped.
        val navController: NavController? = activity?.let { Navigation.findNavController(it, R.id.navMainFragment) }
        navController?.popBackStack()
    }

    /**
     * The selector is removed first, then the content fragment is notified. Clearing the field
     * last lets showDoorSelection open a new selector later.
     */
    private fun onCloseDoorSelection() {
        usersDoorSelectorFragment?.let {
            childFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.nav_default_exit_anim, R.anim.nav_default_pop_exit_anim)
                remove(it)
                commit()
            }
            (contentFragment as? OnDoorSelectionListener)?.onDoorSelected()
            usersDoorSelectorFragment = null
        }
    }

    private fun showDoorSelection() {
        // Guard keeps a second selector from stacking while one is already shown.
        if (usersDoorSelectorFragment != null) return
        // A missing model or door list gives the selector an empty list.
        usersDoorSelectorFragment = UsersDoorSelectorFragment.newInstance(usersUiModel?.doors?: listOf(), ::onCloseDoorSelection)
        usersDoorSelectorFragment?.let {
            childFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)
                // add rather than replace keeps the content fragment underneath with its state
                // intact.
                add(R.id.users_details_content_fragment, it, "doorSelection")
                commit()
            }
        }
    }

    /**
     * Only called when the current content fragment implements it, after the selector has been
     * removed.
     */
    interface OnDoorSelectionListener {
        fun onDoorSelected()
    }
}
