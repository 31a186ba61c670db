/*
 * Handles a click by running, in a coroutine tied to the fragment's lifecycle, a fixed sequence:
 * show progress on the main thread, disable the given features on IO, re-determine the permission
 * state, then hide progress on the main thread.
 */
package com.jalveria.ito.core.permission

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalveria.ito.core.tochange.Feature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PermissionContentFragmentOnActivityCreatedClosure2(
    private val fragment: PermissionContentFragment,
    private val features: List<Feature>
) : View.OnClickListener {

    override fun onClick(view: View?) {

        fragment.lifecycleScope.launch(Dispatchers.IO) {

            withContext(Dispatchers.Main) {
                fragment.showProgress()
            }

            // Wait for the features to be disabled before re-evaluating the permission state
            async(Dispatchers.IO) {
                fragment.featureInteractor.disableFeatures(features)
            }.await()

            // Runs on the IO dispatcher, only after disabling has finished.
            fragment.stateHandler.determinePermissionState()

            withContext(Dispatchers.Main) {
                fragment.hideProgress()
            }
        }
    }

}
