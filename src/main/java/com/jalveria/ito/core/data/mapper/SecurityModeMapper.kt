/*
 * Turns a door security mode string into AccessDoorModel.SecurityMode by matching it against the
 * network enum's constant names.
 */
package com.jalveria.ito.core.data.mapper

import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.network.model.user.DataNew
import java.util.Locale

object SecurityModeMapper {
    fun toSecurityMode(mode: String): AccessDoorModel.SecurityMode {
        // Locale.ROOT keeps upper-casing independent of device locale, so "hands_free" gives
        // HANDS_FREE; any unmatched string falls back to APP_TOUCH.
        return when (mode.uppercase(Locale.ROOT)) {
            DataNew.Door.SecurityMode.APP_TOUCH.name -> AccessDoorModel.SecurityMode.APP_TOUCH
            DataNew.Door.SecurityMode.APP_TOUCH_PIN.name -> AccessDoorModel.SecurityMode.APP_TOUCH_PIN
            DataNew.Door.SecurityMode.DOOR_TOUCH.name -> AccessDoorModel.SecurityMode.DOOR_TOUCH
            DataNew.Door.SecurityMode.HANDS_FREE.name -> AccessDoorModel.SecurityMode.HANDS_FREE
            else -> AccessDoorModel.SecurityMode.APP_TOUCH
        }
    }
}
