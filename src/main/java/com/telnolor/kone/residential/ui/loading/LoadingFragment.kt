/*
 * Shows the loading screen and drives it from a LoadingViewModel supplied by Koin. Each resume
 * writes the navigation argument text into progressText and asks the view model to decide the next
 * step, unless an error dialog is open. Errors from showErrorMessage open a single dialog: its
 * positive button retries, and its negative button logs an analytics event and requests logout.
 * Pausing dismisses the dialog, so the next resume retries automatically.
 */
package com.telnolor.kone.residential.ui.loading

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.LoadingBinding
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.android.ext.android.getKoin

class LoadingFragment : BaseFragment<LoadingViewModel, LoadingBinding>() {

    private val eventTracker = getKoin().get<EventTracker>()

    override fun onCreateViewModel(): LoadingViewModel {
        return getKoin().get()
    }

    override fun getLayoutId(): Int {
        return R.layout.loading_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // observe any showErrorMessage live events
        viewModel?.showErrorMessage?.observe(viewLifecycleOwner) {
            showException(it)
        }
        // Every app state emission goes straight into determineAction, so reaching Uninitialized
        // starts the refresh without waiting for a resume.
        viewModel?.appState?.observe(viewLifecycleOwner) {
            viewModel?.determineAction(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This enabled callback does nothing, so it consumes back presses and keeps the user here.
        // Because it is registered with the fragment as owner, it goes away when the fragment is
        // destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // disable back
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onPause() {
        super.onPause()
        hideErrorDialog()
    }

    override fun onResume() {
        super.onResume()

        // setup params
        val params: LoadingFragmentArgs by navArgs()

        // show loading text
        viewModel?.progressText?.value = params.text

        // An open dialog means the user must choose retry or logout first; onPause clears it, so
        // this check passes again after returning to the screen.
        if (errorDialog == null) {
            // determine next action
            viewModel?.determineAction()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the dialog being shown; null means none, and showErrorDialog uses it to ignore further
     * errors while one is open.
     */
    private var errorDialog: AlertDialog? = null
    private fun hideErrorDialog() {
        errorDialog?.dismiss()
        // Clearing the reference lets the next error build a fresh dialog and lets onResume call
        // determineAction again.
        errorDialog = null
    }

    private fun showErrorDialog(@StringRes messageId: Int, exception: Exception) {
        if (errorDialog != null) {
            return
        }
        context?.let {
            val builder = AlertDialog.Builder(it).apply {
                setMessage(messageId)
                // Not cancelable, so only the two buttons can close it.
                setCancelable(false)
                setPositiveButton(
                    getString(R.string.loading_errorDialogButtonPositiv)
                ) { _, _ ->
                    viewModel?.determineAction()
                    hideErrorDialog()
                }
                setNegativeButton(
                    getString(R.string.loading_errorDialogButtonNegativ)
                ) { _, _ ->

                    eventTracker.track(
                        EventTracker.AnalyticsEvent.UserDataEvent(
                            EventReasonContainer(
                                EventReasonSource.User2,
                                EventErrorReason.LogoutButtonPressed,
                                exception.message ?: ""
                            )
                        )
                    )

                    viewModel?.requestLogout()
                    hideErrorDialog()
                }
            }
            errorDialog = builder.create()
            errorDialog?.show()
        }
    }

    private fun showException(exception: Exception) {
        context?.let {
            val messageId = ErrorMessageMapper.toErrorMessageRes(exception)
            showErrorDialog(messageId, exception)
        }
    }
}
