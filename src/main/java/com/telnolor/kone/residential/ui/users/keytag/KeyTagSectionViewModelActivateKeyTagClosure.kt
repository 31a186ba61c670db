/*
 * Activates one key tag for the user held by the view model. It checks the tag's status with the
 * scanner interactor, then either shows a "tag is used" banner or runs main-dispatcher steps
 * around an optional user update. Any exception along the way removes the tag from the adapter and
 * the key tag model again, shows a mapped error banner and hides the progress bar.
 */
package com.telnolor.kone.residential.ui.users.keytag

import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.core.Logger

internal class KeyTagSectionViewModelActivateKeyTagClosure(
    val viewModel: KeyTagSectionViewModel,
    val keyTagItemUiModel: UsersUiModel.KeyTagItemUiModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a user model nothing is done: no banner is shown and the progress bar is left
        // unchanged.
        val userItemUiModel = viewModel.usersUiModel ?: return
        try {
            val isKeyTagAvailable = viewModel.keyTagScannerInteractor.checkKeyTagStatus(
                userItemUiModel.permissionId,
                keyTagItemUiModel.serial,
                userItemUiModel.userId
            )
            // Both false and null count as unavailable, so only an explicit true from the status
            // check lets activation go on.
            if (isKeyTagAvailable != true) {
                val bannerEntry = BannerEntry.Error(resId = R.string.users_keytagIsUsed)
                viewModel.bannerCommunicator.getStore().postValue(UiEvent.ShowBannerEntry(bannerEntry))
                scope.launch(
                    Dispatchers.Main,
                    block = KeyTagSectionViewModelActivateKeyTagInvokeSuspendInlinedLetLambda1x1(this, scope)
                )
                // Returning here skips the user update and the progress bar reset below.
                return
            }
            withContext(Dispatchers.Main, KeyTagSectionViewModelActivateKeyTagInvokeSuspendInlinedLetLambda1x2(this, scope))
            // Only an existing user is updated; in the add-user case this call is skipped. A null
            // user id is passed as an empty string.
            if (!userItemUiModel.isAddUserCase) {
                viewModel.userInteractor.updateUser(userItemUiModel.permissionId, userItemUiModel.userId.orEmpty(), userItemUiModel)
            }
            withContext(Dispatchers.Main, KeyTagSectionViewModelActivateKeyTagInvokeSuspendInlinedLetLambda1x3(this, scope))
            viewModel.shouldShowProgressBar.postValue(false)
        } catch (e: Exception) {
            // Failures from the status check, the update or the main-dispatcher steps all end up
            // here. The rollback runs on the main dispatcher because it changes the adapter.
            scope.launch(Dispatchers.Main) {
                // drop the key tag from the list again when activation failed
                val keyTagUiModel = viewModel.uiModel.value as UsersUiModel.KeyTagUiModel?
                if (keyTagUiModel?.keyTagItems?.contains(keyTagItemUiModel) == true) {
                    viewModel.keyTagAdapter.removeItem(keyTagItemUiModel)
                    (viewModel.uiModel.value as UsersUiModel.KeyTagUiModel?)?.keyTagItems?.remove(keyTagItemUiModel)
                }
                Logger.debug(e)
                val bannerEntry = BannerEntry.Error(resId = ErrorMessageMapper.toErrorMessageRes(e))
                viewModel.bannerCommunicator.getStore().postValue(UiEvent.ShowBannerEntry(bannerEntry))
                launch(Dispatchers.Main) {
                    viewModel.shouldShowProgressBar.setValue(false)
                }
            }
        }
    }
}
