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
import com.jalveria.ito.core.ShowBannerEntry
import com.jalveria.ito.core.ShowKeyTagRemovalDialog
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

    val uiModel = MutableLiveData(usersUiModel?.keyTagUiModel)
    val navigateToScanKeyTag = SingleLiveEvent<Unit>()
    val shouldShowKeyTagList = MutableLiveData(usersUiModel?.keyTagUiModel?.isKeyTagActive)
    val shouldShowKeyTagActivation = MutableLiveData(true)
    val shouldShowProgressBar = MutableLiveData(false)
    internal var keyTagForRemoval: UsersUiModel.KeyTagItemUiModel? = null
    val keyTagAdapter: KeyTagAdapter = KeyTagAdapter(
        deleteHandler = ::showKeyTagRemovalDialog,
    )


    fun determineElementVisibility(isSectionActive: Boolean = uiModel.d()?.isKeyTagActive == true) {
        uiModel.d()?.isKeyTagActive = isSectionActive
        shouldShowKeyTagList.k(isSectionActive)
        shouldShowKeyTagActivation.k(isSectionActive && uiModel.d()?.canAddKeyTags == true)
    }

    fun removeKeyTag() {
        keyTagForRemoval?.let {
            shouldShowProgressBar.n(true)
            viewModelScope.launch(Dispatchers.IO, block = KeyTagSectionViewModelRemoveKeyTagInlinedLetLambda1(it, this))
        }
    }

    fun activateKeyTag(keyTagItemUiModel: UsersUiModel.KeyTagItemUiModel) {
        shouldShowProgressBar.n(true)
        GlobalScope.launch(Dispatchers.IO, block = KeyTagSectionViewModelActivateKeyTagClosure(this, keyTagItemUiModel))
    }

    internal fun onRemoveKeyTagError(
        scope: CoroutineScope,
        keyTagItem: UsersUiModel.KeyTagItemUiModel,
        exception: Exception
    ) {
        scope.launch(Dispatchers.Main) {
            keyTagAdapter.addItem(keyTagItem)
            uiModel.d()?.keyTagItems?.add(keyTagItem)// re-add the key tag that could not be removed
            bannerCommunicator.getStore()
                .k(ShowBannerEntry(BannerEntry.Error(message = ErrorMessageMapper.toErrorMessageRes(exception))))
            shouldShowProgressBar.n(false)
            keyTagForRemoval = null
        }
    }

    internal suspend fun onRemoveKeyTagSuccess(scope: CoroutineScope) {
        usersUiModel?.let { uiModel ->
            if (!uiModel.isAddUserCase)
                userInteractor.updateUser(
                    permissionId = uiModel.permissionId,
                    userId = uiModel.userId ?: "",
                    uiModel = uiModel
                )
        }
        scope.launch(Dispatchers.Main, block = KeyTagSectionViewModelOnRemoveKeyTagSuccessClosure3(this))
    }

    private fun showKeyTagRemovalDialog(keyTag: UsersUiModel.KeyTagItemUiModel) {
        keyTagForRemoval = keyTag
        viewEvent.k(ShowKeyTagRemovalDialog())
    }

    fun activateKeyTag() {
        navigateToScanKeyTag.call()
    }
}
