/*
 * Outcomes of the permission check: one object per missing permission group, plus Granted and
 * Denied after the battery check.
 */
package com.jalveria.ito.core.permission.state

sealed class PermissionState {
    object Granted : PermissionState()
    object Denied : PermissionState()
    object Camera : PermissionState()
    object Microphone : PermissionState()
    object PhoneState : PermissionState()
    object Storage : PermissionState()
    object Location : PermissionState()
    object LocationBackground : PermissionState()
}
