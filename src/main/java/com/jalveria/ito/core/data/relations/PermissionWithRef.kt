/*
 * Gathers one permission with its related records: the visit, bulletins, lift groups, access,
 * Alexa data and users. Every related field except users may be null.
 */
package com.jalveria.ito.core.data.relations

import com.jalveria.ito.core.data.entities.data.Bulletin
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.data.entities.data.Permission
import com.jalveria.ito.core.data.entities.data.User

data class PermissionWithRef(
    val permission: Permission,
    val visit: VisitWithRef?,
    val bulletins: List<Bulletin>?,
    val liftGroups: List<LiftGroup>?,
    val access: AccessWithDoors?,
    val users: List<User>,
    val alexaSettingsWithDevices: AlexaSettingsWithDevices?
)
