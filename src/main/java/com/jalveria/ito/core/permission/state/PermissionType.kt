/*
 * Enum of permission groups, one for each per-permission PermissionState object.
 */
package com.jalveria.ito.core.permission.state

enum class PermissionType {
    CAMERA, MICROPHONE, PHONE_STATE, LOCATION, LOCATION_BACKGROUND, STORAGE
}
