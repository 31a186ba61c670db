/*
 * Shows the battery optimization screen and lets the user ask for the app to be exempt through the
 * injected BatterySavingModeHelper. A click on the secondary button, wired in onResume, hands the
 * package name and this fragment to the helper. A later result with request code 38246 and
 * RESULT_OK triggers a background re-check of the permission state.
 */
package com.jalveria.ito.core.permission

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.jalveria.ito.core.R
import com.jalveria.ito.core.databinding.BatteryOptimizationBinding
import com.jalveria.ito.core.permission.state.PermissionStateHandler
import com.jalveria.ito.core.tochange.BatterySavingModeHelper
import com.jalveria.ito.core.viewmodel.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BatteryOptimizationFragment :
    BaseFragment<BatteryOptimizationViewModel, BatteryOptimizationBinding>() {

    private val batteryHelper: BatterySavingModeHelper by inject()
    private val permissionStateHandler: PermissionStateHandler by inject()

    override fun onCreateViewModel() =
        getViewModel<BatteryOptimizationViewModel>()

    override fun getLayoutId() = R.layout.battery_optimization_fragment

    /**
     * Any other request code, or a result other than RESULT_OK, only reaches the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 38246 is the request code of the battery optimization exemption request
        if (requestCode == 38246 &&
            resultCode == Activity.RESULT_OK
        ) {
            // The exemption was granted: re-evaluate the permission state.
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs on Dispatchers.IO inside lifecycleScope, so it is cancelled if the
                // fragment's lifecycle is destroyed first.
                permissionStateHandler.determinePermissionState()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Set again on every resume; setOnClickListener replaces the earlier listener rather than
        // adding one.
        binding.secondaryButton.setOnClickListener {
            requestBatteryOptimizationExemption()
        }
    }

    private fun requestBatteryOptimizationExemption() {
        // Below API 23 the click does nothing, and a detached fragment with no activity requests
        // nothing either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.let { activity ->
                batteryHelper.requestIgnoreBatteryOptimization(activity.packageName, this)
            }
        }
    }
}
