/*
 * Shows a list of users in a recycler view and forwards the view model's navigation requests to a
 * shared navigation holder. Once the activity exists, it observes the view model's LiveData. User
 * models fill the adapter, and each detail or add-user request is turned into JSON with Gson and
 * posted as a navigation event. The adapter belongs to the view model and is detached when the
 * view is destroyed.
 */
package com.telnolor.kone.residential.ui.users

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.UsersListBindingBase
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UsersListFragment : BaseFragment<UsersListViewModel, UsersListBindingBase>() {

	/*
		Used to send navigation events -> to navigate to another page
	 */
	private val navigationCommunicator : ListenerHolder by inject()

	/**
	 * 	Sets up the users' recycler view.
	 */
	private fun setUpUserRecyclerView() {
		binding.usersRecyclerView.apply {
			layoutManager = LinearLayoutManager(context)
			setHasFixedSize(true)
			// Takes the view model's adapter, so the items set in onActivityCreated reach this
			// list.
			adapter = viewModel?.userAdapter
		}
	}

	override fun getLayoutId(): Int =
		R.layout.users_list_fragment

	override fun onCreateViewModel(): UsersListViewModel {

		return getViewModel()
	}

	companion object {

		fun newInstance(): UsersListFragment {

			return UsersListFragment()
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// A null list is skipped, leaving the adapter's current items in place.
		viewModel?.userUiModels?.observe(viewLifecycleOwner, Observer {
			it?.let { viewModel?.userAdapter?.setItems(it) }
		})

		viewModel?.navigateToUserDetails?.observe(viewLifecycleOwner, Observer {
			// The emitted value travels inside the navigation event as a JSON string, not as an
			// object.
			navigationCommunicator.listeners.postValue(NavigationEvent.NavigateToUsersDetails(Gson().toJson(it)))
		})

		viewModel?.navigateToAddUser?.observe(viewLifecycleOwner, Observer {
			navigationCommunicator.listeners.postValue(NavigationEvent.NavigateToAddUser(Gson().toJson(it)))
		})

		setUpUserRecyclerView();
	}

	override fun onDestroyView() {
		// The adapter lives in the view model and outlives this view, so it is unset here before
		// the view is torn down.
		binding.usersRecyclerView.adapter = null
		super.onDestroyView()
	}
}
