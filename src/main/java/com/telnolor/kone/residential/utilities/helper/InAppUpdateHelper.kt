package com.telnolor.kone.residential.utilities.helper

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.tasks.OnSuccessListener
import com.telnolor.kone.residential.R
import org.koin.core.KoinComponent
import org.koin.core.inject

class InAppUpdateHelper(
        private val inAppUpdateCheckActivity: AppCompatActivity) :
        InstallStateUpdatedListener, KoinComponent {

    private val appUpdateManager: g.b.a.c.a.a.b by inject()

    // Set to 1 once an update flow of type 1 has been started; the snackbar is only shown while it is 0
    private var flexibleUpdateStarted = 0

    private fun handleFlexibleUpdate(appUpdateInfo: g.b.a.c.a.a.a) {
        val isFlexibleAllowed = appUpdateInfo.n(1) && appUpdateInfo.s() >= 0
        if (isFlexibleAllowed) {
            flexibleUpdateStarted = 1
            startUpdate(1, appUpdateInfo)
        } else {
            appUpdateInfo.n(0)
        }
    }

    private fun startUpdate(updateType: Int, appUpdateInfo: g.b.a.c.a.a.a) {
        appUpdateManager.d(appUpdateInfo, updateType, inAppUpdateCheckActivity, 8829)
    }

    private fun showUpdateDownloadedSnackbar() {
        Snackbar.make(
                inAppUpdateCheckActivity.findViewById(R.id.main_fragment),
                this.inAppUpdateCheckActivity.getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(inAppUpdateCheckActivity.getString(R.string.install)) { appUpdateManager.a() }
            Z(inAppUpdateCheckActivity.resources.getColor(R.color.koneBlue))
        }.M()
    }

    fun checkForUpdate() {
        appUpdateManager.b().c(object : OnSuccessListener<g.b.a.c.a.a.a> {
            override fun onSuccess(appUpdateInfo: g.b.a.c.a.a.a) {
                when (appUpdateInfo.r()) {
                    3 -> startUpdate(1, appUpdateInfo)
                    2 -> handleFlexibleUpdate(appUpdateInfo)
                }
            }
        })
    }

    override fun onStateUpdate(state: InstallState) {
        // 11: the update has been downloaded
        if (state.d() == 11 && flexibleUpdateStarted == 0) {
            showUpdateDownloadedSnackbar()
        }
    }

    fun unregisterListener() {
        appUpdateManager.e(this)
    }

    init {
        appUpdateManager.c(this)
    }
}
