package com.jalveria.ito.core.permission

import android.Manifest
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.jalveria.ito.core.R
import com.jalveria.ito.core.databinding.ButtonsBinding
import com.jalveria.ito.core.permission.state.PermissionStateHandler
import com.jalveria.ito.core.permission.state.PermissionType
import com.jalveria.ito.core.tochange.FeatureInteractor
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Asks for one runtime permission (the one [PermissionContentFragmentArgs] names): "allow" requests
 * it, "not now" turns off the features that need it; either way the permission state is determined anew.
 */
class PermissionContentFragment : BaseFragment<PermissionViewModel, ButtonsBinding>() {

    val featureInteractor: FeatureInteractor by inject()
    val stateHandler: PermissionStateHandler by inject()
    private val progressCommunicator: StateHolder by inject()
    private val args: PermissionContentFragmentArgs by navArgs()

    override fun onCreateViewModel(): PermissionViewModel = getViewModel()
    override fun getLayoutId(): Int = R.layout.permission_content_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val permissions = permissionsOf(args.permissionType)
        binding.iconImage.setImageResource(args.iconResource)
        binding.titleText.setText(args.titleResource)
        binding.subtitleText.setText(args.descriptionResource)
        binding.primaryButton.setText(args.denyButtonText)
        binding.primaryButton.setOnClickListener {
            requestPermissions(permissions.toTypedArray(), PERMISSION_REQUEST_CODE)
        }
        binding.secondaryButton.setOnClickListener(
            PermissionContentFragmentOnActivityCreatedClosure2(
                this,
                permissions.flatMap(featureInteractor::getFeaturesForPermission).distinct()
            )
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            lifecycleScope.launch(Dispatchers.IO) {
                stateHandler.determinePermissionState()
            }
        }
    }

    fun showProgress() {
        progressCommunicator.state.value = ProgressEvent.ShowProgressEvent()
    }

    fun hideProgress() {
        progressCommunicator.state.value = ProgressEvent.HideProgressEvent()
    }

    private fun permissionsOf(permissionType: PermissionType): List<String> =
        when (permissionType) {
            PermissionType.CAMERA -> listOf(Manifest.permission.CAMERA)
            PermissionType.MICROPHONE -> listOf(Manifest.permission.RECORD_AUDIO)
            PermissionType.LOCATION -> listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            PermissionType.LOCATION_BACKGROUND -> listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            PermissionType.STORAGE -> listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PermissionType.PHONE_STATE -> listOf(Manifest.permission.READ_PHONE_STATE)
        }

    private companion object {
        const val PERMISSION_REQUEST_CODE = 38245
    }
}
