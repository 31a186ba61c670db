/*
 * Removes a key tag from the adapter and from the current key tag model on the main dispatcher,
 * then reports success to the view model. Any exception is logged and passed, together with the
 * tag, to the view model's error handler.
 */
package com.telnolor.kone.residential.ui.users.keytag

import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.core.Logger

internal class KeyTagSectionViewModelRemoveKeyTagInlinedLetLambda1(
    private val keyTagItemUiModel: UsersUiModel.KeyTagItemUiModel,
    private val viewModel: KeyTagSectionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.Main) {
                viewModel.keyTagAdapter.removeItem(keyTagItemUiModel)
                (viewModel.uiModel.value as UsersUiModel.KeyTagUiModel?)?.keyTagItems?.remove(keyTagItemUiModel)
            }

            // This is reached only when the removal on the main dispatcher did not throw.
            viewModel.onRemoveKeyTagSuccess(scope)
        } catch (e: Exception) {
            Logger.debug(e)
            viewModel.onRemoveKeyTagError(scope, keyTagItemUiModel, e)
        }
    }
}
