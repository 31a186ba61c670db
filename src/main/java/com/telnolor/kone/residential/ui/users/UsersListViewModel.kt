/*
 * Loads the selected facility permission from the data store, derives an add-user template from
 * it, and streams that permission's users as UI models. Taps on an adapter row and on the add
 * button become one-shot navigation events. onAddUserClick only fires after userUiModels has been
 * observed, because that block sets the template.
 */
package com.telnolor.kone.residential.ui.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.mapper.toNewUserModel
import com.telnolor.kone.residential.ui.users.mapper.toUiModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers

class UsersListViewModel(
    private val userInteractor: UserInteractor,
    private val featureInteractor: FeatureInteractor,
    private val residentialDataStore: ResidentialDataStore
) : BaseViewModel() {
    /**
     * Stays null until the userUiModels block runs.
     */
    private var addUsersUiModel: UsersUiModel? = null
    val navigateToUserDetails: SingleLiveEvent<UsersUiModel?> = SingleLiveEvent()
    val navigateToAddUser: SingleLiveEvent<UsersUiModel?> = SingleLiveEvent()
    /**
     * Row taps reach onUserClicked, which posts the tapped model to navigateToUserDetails.
     */
    val userAdapter: UserAdapter =UserAdapter(this::onUserClicked)

    /**
     * When no facility or permission id is stored, nothing is emitted and observers get no value.
     */
    val canAddUser: LiveData<Boolean> = liveData(Dispatchers.IO) {
        residentialDataStore.loadSelectedFacilityPermission()?.permission?.id?.let { permissionId ->
            emit(featureInteractor.canAddNewUser(permissionId))
        }
    }
    val userUiModels: LiveData<List<UsersUiModel>?> = liveData(Dispatchers.IO) {
        val selectedFacility = residentialDataStore.loadSelectedFacilityPermission()
        addUsersUiModel = selectedFacility?.toNewUserModel()
        // A null user list becomes an empty list.
        emitSource(
            userInteractor.loadPermissionUsersFor(selectedFacility?.permission?.id).asLiveData(
                Dispatchers.IO
            ).map { users -> users?.map { it.toUiModel(selectedFacility) } ?: emptyList() })
    }

    private fun onUserClicked(uiModel: UsersUiModel) {
        navigateToUserDetails.value = uiModel
    }

    fun onAddUserClick() {
        // Ignored while the template is still null.
        addUsersUiModel?.let { navigateToAddUser.value = it }
    }
}
