/*
 * Works like the account-settings block, but for Data.AppSettings. It sends the captured value,
 * and on any thrown exception it restores the old app settings and shows a mapped error banner.
 */
package com.telnolor.kone.residential.ui.settings

import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.tochange.banner.BannerEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SettingsFragmentUpdateAppSettingsClosure(
    private val fragment: SettingsFragment,
    private val appSettings: Data.AppSettings
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null view model makes this a no-op, and then the catch path never runs.
            fragment.viewModel?.updateAppSettings(appSettings)

        } catch (exception: Exception) {
            Timber.d(exception)
            // Roll back to the previous settings, then report the failure on the main thread
            fragment.viewModel?.restoreOldAppSettings()
            val errorBannerEntry = BannerEntry.Error(
                resId = ErrorMessageMapper.toErrorMessageRes(exception)
            )
            // The restore call above runs on the caller's dispatcher; only the banner update
            // switches to Main.
            withContext(Dispatchers.Main) {
                fragment.binding.banner.showEntry(errorBannerEntry)
            }
        }
    }
}
