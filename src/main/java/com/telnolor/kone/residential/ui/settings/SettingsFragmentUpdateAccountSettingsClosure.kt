/*
 * Sends one captured AccountSettings value to the fragment's view model when invoked as a suspend
 * block. If that call throws, the previous settings are restored and an error banner appears.
 */
package com.telnolor.kone.residential.ui.settings

import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.data.entities.AccountSettings
import com.jalveria.ito.core.tochange.banner.BannerEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SettingsFragmentUpdateAccountSettingsClosure(
    private val fragment: SettingsFragment,
    private val accountSettings: AccountSettings
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If the view model is null, the safe call skips the update, so nothing is sent and no
            // banner is shown.
            fragment.viewModel?.updateAccountSettings(accountSettings)

        } catch (exception: Exception) {
            Timber.d(exception)
            // Roll back to the previous settings, then report the failure on the main thread
            fragment.viewModel?.restoreOldAccountSettings()
            // ErrorMessageMapper picks the banner's string resource from the caught exception.
            val errorBannerEntry = BannerEntry.Error(
                resId = ErrorMessageMapper.toErrorMessageRes(exception)
            )
            withContext(Dispatchers.Main) {
                fragment.binding.banner.showEntry(errorBannerEntry)
            }
        }
    }
}
