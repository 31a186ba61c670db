package com.telnolor.kone.residential.ui.users.mapper

import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel.DoorUiModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel.KeyCodeUiModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel.KeyTagItemUiModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel.KeyTagUiModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel.KoneFlowSectionUiModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel.UserStatus
import com.jalveria.ito.core.data.entities.data.User
import com.jalveria.ito.core.data.relations.PermissionWithRef
import java.util.Calendar
import java.util.TimeZone

/**
 * A user of the selected facility as the users screens show it. [facility] is the app user's own
 * permission: it says whether the app user is an admin, which doors and features the facility has;
 * the app user's own record is the one whose id is the permission's (as ResidentialDataStore.loadUser finds it).
 */
fun User.toUiModel(facility: PermissionWithRef?): UsersUiModel {
    val permission = facility?.permission
    val appUserIsAdmin = permission?.facilityAdmin == true
    val userDoorIds = doors?.map { it.id }.orEmpty()
    val validity = keyCode?.validity
    return UsersUiModel(
        permissionId = permissionId,
        userId = id,
        appUserIsAdmin = appUserIsAdmin,
        isMe = id == permission?.id,
        isMainUser = mainUser == true,
        isAdminUser = admin == true,
        isAddUserCase = false,
        name = name,
        doors = facility?.access?.doors?.map { DoorUiModel(it.id, it.description, it.id in userDoorIds) }
            ?: doors?.map { DoorUiModel(it.id, it.name, true) }.orEmpty(),
        isSmartphoneKeyActive = permission?.settings?.smartphoneKey == true,
        keyCodeUiModel = KeyCodeUiModel(
            isKeyCodeActive = keyCode != null,
            canAdjustedKeyCode = appUserIsAdmin,
            code = keyCode?.code,
            validityFrom = validity?.let { it.from.toMillis(it.timezone) },
            validityTo = validity?.let { it.to.toMillis(it.timezone) },
            validityTimeZone = validity?.timezone
        ),
        keyTagUiModel = KeyTagUiModel(
            isKeyTagActive = !keyTags.isNullOrEmpty(),
            isAddUserCase = false,
            canAddKeyTags = appUserIsAdmin && (permission?.limits?.rfidTag ?: 0) > 0,
            keyTagItems = keyTags?.mapTo(mutableListOf()) { KeyTagItemUiModel(it.name, it.serial) } ?: mutableListOf()
        ),
        status = when (status) {
            UsersUiModel.USER_STATUS_ACTIVATED -> UserStatus.ACTIVATED
            UsersUiModel.USER_STATUS_INVITED -> UserStatus.INVITED
            UsersUiModel.USER_STATUS_EXPIRED -> UserStatus.EXPIRED
            else -> UserStatus.UNKNOWN
        },
        koneFlowUiModel = KoneFlowSectionUiModel(
            isKoneFlowActive = !email.isNullOrBlank(),
            isAddUserCase = false,
            eMailAddress = email.orEmpty(),
            addToNameplate = facility?.visit?.nameplates?.any { plate -> plate.users?.any { it.id == id } == true } == true,
            giveAdminRights = admin == true
        ),
        facilityName = permission?.facilityNameLabel.orEmpty(),
        hasVideoCall = permission?.hasVideoCall == true
    )
}

/** The empty form for a new user of this facility: every feature off, no door chosen yet. */
fun PermissionWithRef.toNewUserModel(): UsersUiModel {
    val appUserIsAdmin = permission.facilityAdmin
    return UsersUiModel(
        permissionId = permission.id,
        userId = null,
        appUserIsAdmin = appUserIsAdmin,
        isMe = false,
        isMainUser = false,
        isAdminUser = false,
        isAddUserCase = true,
        name = "",
        doors = access?.doors?.map { DoorUiModel(it.id, it.description, false) }.orEmpty(),
        isSmartphoneKeyActive = false,
        keyCodeUiModel = KeyCodeUiModel(isKeyCodeActive = false, canAdjustedKeyCode = appUserIsAdmin),
        keyTagUiModel = KeyTagUiModel(
            isKeyTagActive = false,
            isAddUserCase = true,
            canAddKeyTags = appUserIsAdmin && (permission.limits?.rfidTag ?: 0) > 0,
            keyTagItems = mutableListOf()
        ),
        status = null,
        koneFlowUiModel = KoneFlowSectionUiModel(
            isKoneFlowActive = false,
            isAddUserCase = true,
            eMailAddress = "",
            addToNameplate = false,
            giveAdminRights = false
        ),
        facilityName = permission.facilityNameLabel,
        hasVideoCall = permission.hasVideoCall
    )
}

private fun User.Validity.Date.toMillis(timeZone: String): Long =
    Calendar.getInstance(TimeZone.getTimeZone(timeZone)).apply {
        clear()
        set(year, month - 1, day)
    }.timeInMillis
