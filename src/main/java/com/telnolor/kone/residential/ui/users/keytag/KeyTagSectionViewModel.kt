/*
 * Runs the key tag section of a user screen. It copies the section state from the optional users
 * model into LiveData fields and opens a removal dialog when the adapter reports a remove tap.
 * Removal and activation then run as background coroutines. The tag picked for removal waits in
 * keyTagForRemoval until removeKeyTag uses it, and the removal error handler restores that tag
 * before clearing it.
 */
package com.telnolor.kone.residential.ui.users.keytag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.jalveria.ito.core.UiEvent.ShowBannerEntry
import com.jalveria.ito.core.UiEvent.ShowKeyTagRemovalDialog
import com.jalveria.ito.core.viewmodel.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class KeyTagSectionViewModel(
    internal val usersUiModel: UsersUiModel?,
    internal val keyTagScannerInteractor: KeyTagScannerInteractor,
    internal val userInteractor: UserInteractor,
    internal val bannerCommunicator: BannerStore
) : BaseViewModel() {

    /**
     * Holds the very key tag model object that usersUiModel carries, so edits made through
     * uiModel.value also change usersUiModel; it is null when usersUiModel is null.
     */
    val uiModel = MutableLiveData(usersUiModel?.keyTagUiModel)
    val navigateToScanKeyTag = SingleLiveEvent<Unit>()
    val shouldShowKeyTagList = MutableLiveData(usersUiModel?.keyTagUiModel?.isKeyTagActive)
    val shouldShowKeyTagActivation = MutableLiveData(true)
    val shouldShowProgressBar = MutableLiveData(false)
    internal var keyTagForRemoval: UsersUiModel.KeyTagItemUiModel? = null
    val keyTagAdapter: KeyTagAdapter = KeyTagAdapter(
        onRemoveKeyTag = ::showKeyTagRemovalDialog,
    )


    /**
     * With no argument it re-publishes the current flag. For example, active with canAddKeyTags
     * false shows the list but hides activation. postValue lets callers run off the main thread.
     */
    fun determineElementVisibility(isSectionActive: Boolean = uiModel.value?.isKeyTagActive == true) {
        uiModel.value?.isKeyTagActive = isSectionActive
        shouldShowKeyTagList.postValue(isSectionActive)
        shouldShowKeyTagActivation.postValue(isSectionActive && uiModel.value?.canAddKeyTags == true)
    }

    fun removeKeyTag() {
        keyTagForRemoval?.let {
            shouldShowProgressBar.setValue(true)
            viewModelScope.launch(Dispatchers.IO, block = KeyTagSectionViewModelRemoveKeyTagInlinedLetLambda1(it, this))
        }
    }

    fun activateKeyTag(keyTagItemUiModel: UsersUiModel.KeyTagItemUiModel) {
        shouldShowProgressBar.setValue(true)
        // GlobalScope keeps this work going after the view model is cleared. The progress bar is
        // set first with setValue, so the caller must be on the main thread.
        GlobalScope.launch(Dispatchers.IO, block = KeyTagSectionViewModelActivateKeyTagClosure(this, keyTagItemUiModel))
    }

    internal fun onRemoveKeyTagError(
        scope: CoroutineScope,
        keyTagItem: UsersUiModel.KeyTagItemUiModel,
        exception: Exception
    ) {
        scope.launch(Dispatchers.Main) {
            keyTagAdapter.addItem(keyTagItem)
            uiModel.value?.keyTagItems?.add(keyTagItem)// re-add the key tag that could not be removed
            bannerCommunicator.getStore()
                .postValue(ShowBannerEntry(BannerEntry.Error(resId = ErrorMessageMapper.toErrorMessageRes(exception))))
            shouldShowProgressBar.setValue(false)
            // Clearing the pending tag stops a later removeKeyTag call from retrying it.
            keyTagForRemoval = null
        }
    }

    internal suspend fun onRemoveKeyTagSuccess(scope: CoroutineScope) {
        usersUiModel?.let { uiModel ->
            if (!uiModel.isAddUserCase)
                userInteractor.updateUser(
                    permissionId = uiModel.permissionId,
                    userId = uiModel.userId ?: "",
                    user = uiModel
                )
        }
        scope.launch(Dispatchers.Main, block = KeyTagSectionViewModelOnRemoveKeyTagSuccessClosure3(this))
    }

    /**
     * This is the adapter's remove callback. Nothing is deleted here; removal waits for
     * removeKeyTag.
     */
    private fun showKeyTagRemovalDialog(keyTag: UsersUiModel.KeyTagItemUiModel) {
        keyTagForRemoval = keyTag
        viewEvent.postValue(ShowKeyTagRemovalDialog())
    }

    /**
     * This overload only fires a one-shot navigation event; the overload taking an item does the
     * activation.
     */
    fun activateKeyTag() {
        navigateToScanKeyTag.call()
    }
}
