/*
 * Runs a QR scanner for key tags. Each time the screen resumes, it shows a camera permission
 * prompt if needed, builds a fresh ZXingScannerView inside the frame layout, starts it, and
 * subscribes to two event streams from the view model. Each decoded text goes to the view model
 * while a "tag scanned" label fades in, stays for two seconds and is hidden, after which the
 * camera preview resumes. View model events then show an error banner or reach the host through
 * the onCloseScreen or onKeyTagDataFinished callbacks, which the host must assign.
 */
package com.jalveria.ito.core.access.keyTag.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import com.google.zxing.Result
import com.telnolor.base.utilities.ViewModelUiEvent as UiEvent
import com.jalveria.ito.core.R
import com.jalveria.ito.core.UiEvent as ViewEvent
import com.jalveria.ito.core.databinding.KeyTagScannerBinding
import com.jalveria.ito.core.tochange.PermissionHandler
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.gone
import com.jalveria.ito.core.tochange.visible
import com.jalveria.ito.core.viewmodel.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.core.Logger
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class KeyTagScannerFragment : BaseFragment<KeyTagScannerViewModel, KeyTagScannerBinding>(),
    ZXingScannerView.ResultHandler {
    override fun getLayoutId(): Int =
        R.layout.key_tag_scanner_fragment
    override fun onCreateViewModel(): KeyTagScannerViewModel = getViewModel()

    /**
     * If these stay null, close and finish events are dropped without effect.
     */
    var onCloseScreen: (() -> Unit)? = null
    var onKeyTagDataFinished: ((keyTagName: String, keyTagNumber: String) -> Unit)? = null

    /**
     * Recreated in startCamera on every resume and stopped in onPause, so it is null until the
     * first resume.
     */
    private var scannerView: ZXingScannerView? = null
    private val permissionHandler: PermissionHandler by inject()

    enum class UseCase {
        ONBOARDING_WIZARD, USERS
    }

    /**
     * Only USERS has an effect: it stores the use case on the view model and hides the facility
     * spinner. ONBOARDING_WIZARD changes nothing. The spinner is hidden even when viewModel is
     * null, so binding must already exist.
     */
    fun applyUseCase(useCase: UseCase) {
        when (useCase) {
            UseCase.USERS -> {
                viewModel?.useCase = UseCase.USERS
                hideFacilitySpinner()
            }
            else -> {
            }
        }
    }

    private fun hideFacilitySpinner() {
        binding.spinner.gone()
    }

    /**
     * Releases the camera while paused. onResume builds a new scanner view rather than restarting
     * this one.
     */
    override fun onPause() {
        super.onPause()
        scannerView?.stopCamera()
    }

    private fun requestCameraPermission() {
        // The request code 38247 must match the check in onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), 38247)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 38247) {
            // an interrupted request delivers empty results
            when (grantResults.firstOrNull()) {
                // A grant only hides the prompt views. The scanner itself is not started here.
                PackageManager.PERMISSION_GRANTED -> {
                    binding.keyTagScannerCameraPermissionExplanationText.gone()
                    binding.keyTagScannerCameraPermissionButton.gone()
                }
                PackageManager.PERMISSION_DENIED -> Logger.debug("declined")
            }
        }
    }

    private fun startCamera() {
        val container = binding.keyTagScannerCameraViewFrameLayout
        // The scanner is configured before it starts, and this fragment is set as its handler so
        // decodes arrive in handleResult.
        scannerView = ZXingScannerView(context).apply {
            setAutoFocus(true)
            setResultHandler(this@KeyTagScannerFragment)
            startCamera()
        }
        container.addView(scannerView)
    }

    /**
     * Further results depend on resumeCameraPreview, which is called only at the end of the fade
     * sequence, about 2000 ms later.
     */
    override fun handleResult(rawResult: Result) {
        viewModel?.onQrCodeScanned(rawResult.text)
        showKeyTagScannedWithAnimation()
    }

    private fun showKeyTagScannedWithAnimation() {
        // Timeline: the fade-in starts at t=0 and lasts 1000 ms, the label is held until t=2000,
        // then it is hidden and the preview resumes. It runs on Main because it touches views.
        GlobalScope.launch(Dispatchers.Main) {
            fadeInTagScanned()
            delay(2000)
            fadeOutTagScanned()
        }
    }

    private fun fadeInTagScanned() {
        val animation = AlphaAnimation(0f, 1f).apply {
            this.interpolator = DecelerateInterpolator()
            this.duration = 1000
        }
        val animationSet = AnimationSet(false).apply {
            this.addAnimation(animation)
        }
        binding.keyTagScannerTagScannedTextView.animation = animationSet
        binding.keyTagScannerTagScannedTextView.visible()
    }

    private fun fadeOutTagScanned() {
        val animation = AlphaAnimation(1f, 0f).apply {
            this.interpolator = AccelerateInterpolator()
            this.duration = 1000
        }
        val animationSet = AnimationSet(false).apply {
            this.addAnimation(animation)
        }
        binding.keyTagScannerTagScannedTextView.animation = animationSet
        binding.keyTagScannerTagScannedTextView.gone()
        // This fragment is registered again as the handler so the next decode is delivered.
        scannerView?.resumeCameraPreview(this)
    }

    override fun onResume() {
        super.onResume()

        // The prompt does not block the scanner: startCamera runs whether or not permission is
        // held.
        showCameraPermissionPromptIfNeeded()
        startCamera()

        // Both the viewEvent and events streams feed the same handler, so either can close or
        // finish the screen.
        viewModel?.viewEvent?.observe(this, object : Observer<ViewEvent> {
            override fun onChanged(uiEvent: ViewEvent) {
                handleEvent(uiEvent)
            }
        })
        viewModel?.events?.observe(this, object : Observer<ViewEvent> {
            override fun onChanged(uiEvent: ViewEvent) {
                handleEvent(uiEvent)
            }
        })
    }

    private fun showCameraPermissionPromptIfNeeded() {
        if (!permissionHandler.hasCameraPermission()) {
            binding.keyTagScannerCameraPermissionExplanationText.visible()
            binding.keyTagScannerCameraPermissionButton.visible()
            binding.keyTagScannerCameraPermissionButton.setOnClickListener {
                requestCameraPermission()
            }
        }
    }

    /**
     * Any event outside these three types is ignored.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is ViewEvent.ShowTechnicalError -> showTechnicalError(event)
            is ViewEvent.CloseScreen -> onCloseScreen?.invoke()
            is ViewEvent.FinishKeyTagScannerWithKeyTagData -> finishWithKeyTagData(event)
        }
    }

    private fun finishWithKeyTagData(event: ViewEvent.FinishKeyTagScannerWithKeyTagData) {
        onKeyTagDataFinished?.invoke(event.keyTagName, event.keyTagSerialNumber)
    }

    private fun showTechnicalError(event: ViewEvent.ShowTechnicalError) {
        // The resource id is resolved to text before the error banner is built.
        val errorMsg = getStringById(event.resId)
        val errorEntry = BannerEntry.Error(errorMsg)
        binding.banner.showEntry(errorEntry)
    }

    /**
     * Only delegates to the superclass. The scanner view is not released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
