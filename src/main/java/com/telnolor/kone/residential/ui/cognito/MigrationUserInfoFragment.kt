/*
 * Shows the account migration information screen and passes the navigation arguments
 * forceMigration and showForgotButton into its view model through Koin parameters. It also takes
 * over the system back button, so back either does nothing or hands off to the view model's
 * deferral path.
 */
package com.telnolor.kone.residential.ui.cognito

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.BaseMigrationUserInfoBinding
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class MigrationUserInfoFragment : BaseFragment<MigrationUserInfoViewModel, BaseMigrationUserInfoBinding>() {

    private val args: MigrationUserInfoFragmentArgs by navArgs()

    /**
     * The arguments are passed by position, forceMigration then showForgotButton, matching the
     * order of the view model's constructor.
     */
    override fun onCreateViewModel(): MigrationUserInfoViewModel = getViewModel { parametersOf(args.forceMigration, args.showForgotButton) }

    override fun getLayoutId(): Int {
        return R.layout.migration_user_info_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When migration is forced, back is consumed and ignored, because the callback is
                // always enabled.
                if (args.forceMigration) return
                viewModel?.onPressedLater()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
