/*
 * Screen shown after logout, with its view model obtained from Koin. In onCreate it registers an
 * enabled back callback that does nothing, so a back press neither pops this fragment nor finishes
 * the activity.
 */
package com.jalveria.ito.login.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.jalveria.ito.login.LayoutIds
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.login.databinding.LogoutReasonFragmentBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LogoutReasonFragment : BaseFragment<LogoutViewModel, LogoutReasonFragmentBinding>() {

    override fun onCreateViewModel(): LogoutViewModel {
        return getViewModel()
    }

    override fun getLayoutId(): Int = LayoutIds.logoutReasonFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val backCallback = LogoutBackPressedCallback(true)
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    class LogoutBackPressedCallback(
        enabled: Boolean
    ) : OnBackPressedCallback(enabled) {
        /**
         * Consuming the event without any action blocks back navigation for as long as this
         * fragment is started.
         */
        override fun handleOnBackPressed() {/** We should not be able to go back */
        }
    }
}
