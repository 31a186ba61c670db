/*
 * Defines a closed set of navigation requests, each variant carrying the arguments its destination
 * screen needs. Because the hierarchy is sealed, an exhaustive when expression over it must cover
 * each variant, so adding one surfaces every such handler at compile time. Data classes give value
 * equality, so events with equal arguments compare equal.
 */
package com.jalveria.ito.core.tochange

import android.os.Bundle
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.data.relations.AlexaSettingsWithDevices
import com.jalveria.ito.core.network.model.user.UserWalkingSpeed

sealed class NavigationEvent {

    /**
     * Screens without fixed arguments take an optional Bundle that defaults to null when none is
     * passed.
     */
    data class NavigateToHelpScreen(val bundle: Bundle? = null) : NavigationEvent()
    data class NavigateToFacilityManagerScreen(val bundle: Bundle? = null) : NavigationEvent()
    data class NavigateToSettingsScreen(val bundle: Bundle? = null) : NavigationEvent()
    data class NavigateToPhoneSettingsScreen(val countryCode: String, val number: String) : NavigationEvent()
    data class NavigateToWalkingSpeedSettingsScreen(val walkingSpeed: UserWalkingSpeed) : NavigationEvent()
    data class NavigateToNotificationsSettingsScreen(
        val intercomNotifications: Boolean,
        val bulletinNotifications: Boolean,
        val elevatorCallNotifications: Boolean
    ) : NavigationEvent()

    data class NavigateToLocationSettingsScreen(val locationPermissionId: String) : NavigationEvent()
    /**
     * Both fields are nullable, so the receiving screen has to cope with no floor list or no
     * chosen home floor.
     */
    data class NavigateToHomeFloorSettingsScreen(
        val availableFloors: List<String>?,
        val homeFloor: String?
    ) : NavigationEvent()

    data class NavigateToFavouriteElevatorsSettingsScreen(
        val liftGroups: List<LiftGroup>?,
    ) : NavigationEvent()

    data class NavigateToAddAlexaSettingsScreen(val permissionId: String, val isFirstAlexaDevice: Boolean) : NavigationEvent()
    data class NavigateToMyAlexaSettingsScreen(val alexaDevice: AlexaDevice) : NavigationEvent()
    data class NavigateToMyAlexaElevatorSelectionScreen(val liftGroups: List<LiftGroup>,
                                                        val selectedLiftGroupId: String) :
        NavigationEvent()
    data class NavigateToMyAlexaLandingFloorScreen(val availableFloors: List<String>, val selectedFloor: String) : NavigationEvent()
    data class NavigateToAlexaDevicesScreen(val alexaSettingsWithDevices: AlexaSettingsWithDevices) : NavigationEvent()

    /**
     * target and url both default to null; only title must be given.
     */
    data class NavigateToWebView(val target: String? = null, val url: String? = null, val title: String) : NavigationEvent()

    /**
     * Carries the user UI model serialized as JSON.
     */
    data class NavigateToUsersDetails(
        val userUiModelJson: String
    ): NavigationEvent()

    /**
     * Like NavigateToUsersDetails, this passes the user model as a JSON string rather than as an
     * object.
     */
    data class NavigateToAddUser(
        val userUiModelJson: String,
    ): NavigationEvent()

    /**
     * Both flags default to false, so a call with no arguments requests neither forced migration
     * nor the forgot button.
     */
    data class NavigateToMigrationInfoScreen(val forceMigration: Boolean = false, val showForgotButton: Boolean = false):
    NavigationEvent()
}
