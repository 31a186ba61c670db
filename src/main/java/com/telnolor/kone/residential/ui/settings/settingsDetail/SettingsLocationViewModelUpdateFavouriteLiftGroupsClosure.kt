/*
 * Sends the chosen favourite lift group ids to the interactor for the view model's facility
 * permission. If the call throws any exception, it restores the elevator count captured by the
 * caller and posts an error banner.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

internal class SettingsLocationViewModelUpdateFavouriteLiftGroupsClosure(
    private val viewModel: SettingsLocationViewModel,
    private val favouriteLiftGroupIds: List<String>,
    private val oldAmountSelectedElevators: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.interactor.updateFavouriteLiftGroups(viewModel.facilityPermissionId, favouriteLiftGroupIds)
        } catch (e: Exception) {
            // Restore the previous selection count before reporting the failure
            withContext(Dispatchers.Main) {
                // setValue must run on the main thread, hence the withContext. The banner below
                // uses postValue, which can be called from any thread.
                viewModel.amountSelectedElevators.setValue(oldAmountSelectedElevators.get())
            }

            val bannerEntry = BannerEntry.Error(
                resId = ErrorMessageMapper.toErrorMessageRes(e)
            )
            viewModel.viewEvent.postValue(UiEvent.ShowBannerEntry(bannerEntry))
        }
    }
}
