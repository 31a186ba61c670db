/*
 * Hosts the users list. When the activity is created, it places a UsersListFragment into the
 * content container through the child fragment manager, with a generic BaseEventHandler view model
 * taken from Koin.
 */
package com.telnolor.kone.residential.ui.users

import android.os.Bundle
import com.telnolor.base.viewmodel.BaseEventHandler
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.AbstractFragmentHostBinding
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UsersFragment : BaseFragment<BaseEventHandler, AbstractFragmentHostBinding>() {
    override fun getLayoutId(): Int =
        R.layout.users_fragment

    /**
     * Created once per fragment instance, so each onActivityCreated re-inserts the same list
     * fragment object.
     */
    private val usersListFragment = UsersListFragment.newInstance()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.users_details_content_fragment, usersListFragment)
            commit()
        }
    }

    override fun onCreateViewModel() = getViewModel<BaseEventHandler>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
