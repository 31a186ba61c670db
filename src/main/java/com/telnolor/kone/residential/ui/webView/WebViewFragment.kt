/*
 * Shows either a web page or a block of text inside a fragment, chosen by navigation arguments.
 * Once the activity exists it sets the title, shows a progress indicator and either asks the view
 * model for one of four named contents or loads the passed URL directly. The view model answers
 * through viewEvent with a URL or a content event, and handleEvent switches between the WebView
 * and a scrollable text view. Back presses walk the WebView history before popping the navigation
 * stack, and a failed load request ends in a dialog that closes the screen.
 */
package com.telnolor.kone.residential.ui.webView

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.WebContentBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import kotlinx.coroutines.launch
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WebViewFragment : BaseFragment<WebViewViewModel, WebContentBinding>() {

    companion object {
        const val TARGET_DATA_PRIVACY = "TARGET_DATA_PRIVACY"
        const val TARGET_TERMS_OF_USE = "TARGET_TERMS_OF_USE"
        /**
         * The value is "TARGET_HELP", so a target argument must carry that string to reach
         * loadTutorialUrl.
         */
        const val TARGET_TUTORIALS = "TARGET_HELP"
        const val TARGET_FAQ = "TARGET_FAQ"
    }

    /**
     * Pops the back stack of the navMainFragment host; when the fragment has no activity, activity
     * is null and nothing is popped.
     */
    private fun closeScreen() {
        hideProgress()
        val navController = activity?.let { Navigation.findNavController(it, R.id.navMainFragment) }
        navController?.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start and registered with this fragment as lifecycle owner, so it only
        // intercepts back presses while the fragment is started.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // History is used up first: after following two links, two presses go back and the
                // third closes the screen.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    closeScreen()
                }
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateViewModel(): WebViewViewModel {
        return getViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.webview_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args: WebViewFragmentArgs by navArgs()

        binding.webViewHeadlineTitleTextView.text = args.title

        // Tied to the view lifecycle, so events stop arriving once the view is destroyed.
        viewModel?.viewEvent?.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }

        // Only exceptions raised while these calls run in this coroutine reach the catch; results
        // the view model delivers later arrive through handleEvent.
        lifecycleScope.launch {
            try {
                showProgress()
                // Any unknown target falls back to args.url; a null url loads nothing.
                when (args.target) {
                    TARGET_DATA_PRIVACY -> viewModel?.laodDataPrivacyContent()
                    TARGET_TERMS_OF_USE -> viewModel?.loadTermsOfUseContent()
                    TARGET_TUTORIALS -> viewModel?.loadTutorialUrl()
                    TARGET_FAQ -> viewModel?.loadFaqUrl()
                    else -> prepareAndLoadWebsite(args.url)
                }
            } catch (e: Exception) {
                Timber.d(e)
                hideProgress()
                showErrorDialog()
            }
        }

        binding.closeButton.setOnClickListener {
            closeScreen()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Event kinds other than the two loads are ignored.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.LoadUrl -> prepareAndLoadWebsite(event.url)
            is UiEvent.LoadHtmlContent -> prepareAndLoadHtmlContent(event.content)
            else -> {}
        }
    }

    private fun showProgress() {
        binding.webviewKoneProgress.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.webviewKoneProgress.visibility = View.GONE
    }

    /**
     * The content is set as plain text on a TextView with the WebView hidden, and progress is
     * hidden at once because no page load follows.
     */
    private fun prepareAndLoadHtmlContent(content: String) {
        binding.webView.visibility = View.GONE
        binding.webViewHtmlContentScrollView.visibility = View.VISIBLE
        binding.webViewHtmlContentTextView.text = content
        hideProgress()
    }

    private fun prepareAndLoadWebsite(url: String?) {
        binding.webViewHtmlContentScrollView.visibility = View.GONE

        url?.apply {
            binding.webView.loadUrl(this)
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.javaScriptEnabled = true
            // The WebView stays hidden until a page finishes; onPageFinished runs for every
            // finished page, including later navigations.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.webView.visibility = View.VISIBLE
                    hideProgress()
                }
            }
        }
    }

    private fun showErrorDialog(){
        context?.let {
            val dialog = MaterialAlertDialogBuilder(it)
            dialog.apply {
                setTitle(getString(R.string.webView_AlertErrorTitle))
                setMessage(getString(R.string.webView_AlertErrorMessage))
                // Not cancelable, so OK is the only way out and it always leaves the screen.
                setCancelable(false)
                setPositiveButton(context.getString(android.R.string.ok)) { _, _ ->
                    closeScreen()
                }
            }.show()
        }
    }
}
