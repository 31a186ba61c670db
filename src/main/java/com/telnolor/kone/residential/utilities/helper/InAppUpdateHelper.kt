/*
 * Asks the Play update service for app update info and, depending on the reported availability,
 * starts an update flow from the given activity. Building the helper registers it as an
 * install-state listener with the injected AppUpdateManager, and unregisterListener undoes that.
 * checkForUpdate runs asynchronously: availability 3 starts a type 1 flow directly, and
 * availability 2 goes through handleFlexibleUpdate. Install-state callbacks can show an indefinite
 * snackbar whose action completes the update.
 */
package com.telnolor.kone.residential.utilities.helper

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.tasks.OnSuccessListener
import com.telnolor.kone.residential.R
import org.koin.core.KoinComponent
import org.koin.core.inject

class InAppUpdateHelper(
        private val inAppUpdateCheckActivity: AppCompatActivity) :
        InstallStateUpdatedListener, KoinComponent {

    private val appUpdateManager: AppUpdateManager by inject()

    // Set to 1 once an update flow of type 1 has been started; the snackbar is only shown while it is 0
    private var flexibleUpdateStarted = 0

    private fun handleFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        // Both conditions must hold, and any priority of zero or more passes; for example,
        // priority 0 with type 1 allowed starts the flow.
        val isFlexibleAllowed = appUpdateInfo.isUpdateTypeAllowed(1) && appUpdateInfo.updatePriority() >= 0
        if (isFlexibleAllowed) {
            // Set before the flow starts, and never reset, so the downloaded snackbar stays
            // suppressed for the rest of this helper's life.
            flexibleUpdateStarted = 1
            startUpdate(1, appUpdateInfo)
        } else {
            appUpdateInfo.isUpdateTypeAllowed(0)
        }
    }

    private fun startUpdate(updateType: Int, appUpdateInfo: AppUpdateInfo) {
        // The activity receives 8829 as the request code in onActivityResult for this flow.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, inAppUpdateCheckActivity, 8829)
    }

    private fun showUpdateDownloadedSnackbar() {
        Snackbar.make(
                inAppUpdateCheckActivity.findViewById<View>(R.id.main_fragment)!!,
                this.inAppUpdateCheckActivity.getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE
        ).apply {
            // Tapping the action asks the manager to finish installing the downloaded update.
            setAction(inAppUpdateCheckActivity.getString(R.string.install)) { appUpdateManager.completeUpdate() }
            setActionTextColor(inAppUpdateCheckActivity.resources.getColor(R.color.koneBlue))
        }.show()
    }

    fun checkForUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                // Any other availability value is ignored, and no flow starts.
                when (appUpdateInfo.updateAvailability()) {
                    3 -> startUpdate(1, appUpdateInfo)
                    2 -> handleFlexibleUpdate(appUpdateInfo)
                }
            }
        })
    }

    override fun onStateUpdate(state: InstallState) {
        // 11: the update has been downloaded
        if (state.installStatus() == 11 && flexibleUpdateStarted == 0) {
            showUpdateDownloadedSnackbar()
        }
    }

    /**
     * Removes the listener registration made in init.
     */
    fun unregisterListener() {
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Registration happens during construction, so install-state callbacks can arrive before
     * checkForUpdate is called.
     */
    init {
        appUpdateManager.registerListener(this)
    }
}
