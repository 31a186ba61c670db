/*
 * Runs after a key tag is removed successfully. It hides the progress bar and clears the view
 * model's pending removal. It uses setValue, so it must run on the main thread.
 */
package com.telnolor.kone.residential.ui.users.keytag

import kotlinx.coroutines.CoroutineScope

internal class KeyTagSectionViewModelOnRemoveKeyTagSuccessClosure3(
    private val viewModel: KeyTagSectionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shouldShowProgressBar.setValue(false)
        viewModel.keyTagForRemoval = null
    }
}
