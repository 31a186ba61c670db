/*
 * Appends the closure's key tag item to the model's item list and returns the result of add. The
 * result is null when the model or its list is null.
 */
package com.telnolor.kone.residential.ui.users.keytag

import kotlinx.coroutines.CoroutineScope

internal class KeyTagSectionViewModelActivateKeyTagInvokeSuspendInlinedLetLambda1x2(
    private val closure: KeyTagSectionViewModelActivateKeyTagClosure,
    // scope of the enclosing launch
    private val launchScope: CoroutineScope
) : suspend (CoroutineScope) -> Boolean? {

    override suspend fun invoke(scope: CoroutineScope): Boolean? =
        closure.viewModel.uiModel.value?.keyTagItems?.add(closure.keyTagItemUiModel)
}
