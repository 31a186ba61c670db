/*
 * Hides the progress bar of the view model held by the activation closure. Because it uses
 * setValue, it must be invoked on the main thread.
 */
package com.telnolor.kone.residential.ui.users.keytag

import kotlinx.coroutines.CoroutineScope

internal class KeyTagSectionViewModelActivateKeyTagInvokeSuspendInlinedLetLambda1x1(
    private val closure: KeyTagSectionViewModelActivateKeyTagClosure,
    // scope of the enclosing launch
    private val launchScope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        closure.viewModel.shouldShowProgressBar.setValue(false)
    }
}
