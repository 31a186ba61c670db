/*
 * Loads the users of the selected facility, keeps only those with an email, maps them to UserModel
 * and exposes them as users LiveData, loaded on the IO dispatcher. The fragment passes each list
 * back into filterAndSetUsers together with the recipients already chosen. That method drops
 * matching ids and pushes the rest into the adapter. The adapter is given viewEvent, the same
 * event stream that closeVideoCallRecipientSelection posts to and the fragment observes.
 */
package com.telnolor.kone.residential.ui.doorbell

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.telnolor.kone.residential.ui.doorbell.adapter.VideoCallRecipientSelectorAdapter
import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractor
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.entities.data.User
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.UserModel
import com.jalveria.ito.core.tochange.doorbell.model.UserStatus
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers

internal class VideoCallRecipientSelectionViewModel(private val nameplateInteractor: NameplateInteractor) :
    BaseViewModel() {

    companion object {
        const val USER_STATUS_ACTIVATED = "ACTIVATED"
        const val USER_STATUS_INVITED = "INVITED"
    }

    /**
     * This flag is set to true when filtering leaves no users, and nothing here sets it back to
     * false.
     */
    val displayNoUsersAvailableInfoText = MutableLiveData(false)

    // App users of the selected facility; a missing list becomes an empty one
    var users = liveData(Dispatchers.IO) {
        // emitSource relays every later emission of the converted flow, not just the first one.
        val usersFromFacilities = nameplateInteractor.loadUsersForSelectedFacilityPermission()
            .asLiveData(Dispatchers.IO)

        emitSource(usersFromFacilities.map { usersList ->
            usersList?.filter { user ->
                isAppUser(user)
            }?.map { user ->
                toUserModel(user)
            } ?: emptyList()
        })
    }

    private fun filterAlreadyAddedUsers(
        users: List<UserModel>,
        alreadyAddedUsers: List<CallRecipient>,
    ): List<UserModel> {
        // Matching is by id only. For example, users with ids 1, 2 and 3 and an added recipient
        // with id 2 leave 1 and 3.
        return users.filter { user ->
            alreadyAddedUsers.none { alreadyAddedUser ->
                alreadyAddedUser.id == user.id
            }
        }
    }

    private fun isAppUser(user: User): Boolean {
        // A null email and an empty email are both treated as a non-app user.
        return user.email.isNullOrEmpty().not()
    }

    private fun toUserModel(user: User): UserModel {
        return UserModel(user.id, user.name, toUserStatus(user.status))
    }

    private fun toUserStatus(userStatus: String): UserStatus {
        // Any other string, including a different letter case such as "activated", maps to
        // EXPIRED.
        return when (userStatus) {
            USER_STATUS_ACTIVATED -> UserStatus.ACTIVATED
            USER_STATUS_INVITED -> UserStatus.INVITED
            else -> UserStatus.EXPIRED
        }
    }

    fun closeVideoCallRecipientSelection() {
        viewEvent.postValue(UiEvent.CloseScreen())
    }

    fun filterAndSetUsers(users: List<UserModel>, alreadyAddedUsers: List<CallRecipient>) {
        val filteredUsers = filterAlreadyAddedUsers(users, alreadyAddedUsers)
        // The empty list is still passed to the adapter below, so an earlier list gets replaced.
        if (filteredUsers.isEmpty()) {
            displayNoUsersAvailableInfoText.postValue(true)
        }

        videoCallRecipientSelectorAdapter.setItems(filteredUsers)
    }

    /**
     * There is one adapter per view model instance, and it is reused when the fragment's view is
     * recreated.
     */
    val videoCallRecipientSelectorAdapter =
        VideoCallRecipientSelectorAdapter(viewEvent)
}
