package com.telnolor.kone.residential.ui.users.interactor

import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.network.model.data.NetworkData
import java.util.Calendar
import java.util.TimeZone

/**
 * The user as the users endpoints take it: the chosen doors, the active features (app invitation
 * e-mail, key code with its validity, key tags), the admin and nameplate choices.
 */
internal fun UsersUiModel.toNetworkModel(): NetworkData.Location.Permission.User {
    val koneFlow = koneFlowUiModel?.takeIf { it.isKoneFlowActive }
    return NetworkData.Location.Permission.User(
        admin = koneFlow?.giveAdminRights ?: false,
        doors = doors.filter { it.isActive }.map { NetworkData.Location.Permission.User.Door(it.id, it.name) },
        email = koneFlow?.eMailAddress,
        id = userId,
        keyCode = keyCodeUiModel?.takeIf { it.isKeyCodeActive }?.toNetworkModel(),
        keyTags = if (keyTagUiModel.isKeyTagActive) {
            keyTagUiModel.keyTagItems.map { NetworkData.Location.Permission.User.KeyTag(it.name, it.serial) }
        } else emptyList(),
        mainUser = isMainUser,
        name = name,
        nameplate = koneFlow?.addToNameplate ?: false,
        status = null
    )
}

// A key code without a chosen access period is asked for today only.
private fun UsersUiModel.KeyCodeUiModel.toNetworkModel(): NetworkData.Location.Permission.User.KeyCode {
    val timeZone = validityTimeZone ?: TimeZone.getDefault().id
    val from = validityFrom ?: System.currentTimeMillis()
    return NetworkData.Location.Permission.User.KeyCode(
        code = code,
        shared = null,
        validity = NetworkData.Location.Permission.User.KeyCode.Validity(
            from = from.toNetworkDate(timeZone),
            to = (validityTo ?: from).toNetworkDate(timeZone),
            timeZone = timeZone
        )
    )
}

private fun Long.toNetworkDate(timeZone: String): NetworkData.Location.Permission.User.KeyCode.Validity.Date {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone)).apply { timeInMillis = this@toNetworkDate }
    return NetworkData.Location.Permission.User.KeyCode.Validity.Date(
        day = calendar.get(Calendar.DAY_OF_MONTH),
        id = null,
        month = calendar.get(Calendar.MONTH) + 1,
        year = calendar.get(Calendar.YEAR)
    )
}
