/*
 * Holds one immutable record of app settings, with defaults so that a bare constructor call gives
 * a usable empty record.
 */
package com.telnolor.kone.residential.data.entities

import com.jalveria.ito.core.data.entities.CurrentLiftCallModel
import com.jalveria.ito.core.tochange.Feature

/**
 * The feature lists are nullable but default to empty, so readers must handle both null and empty.
 */
data class Settings(
    val settingsId: Int? = null,
    val pushToken: String = "",
    val grantedFeaturesForUser: List<Feature>? = emptyList(),
    val enabledFeatures: List<Feature>? = emptyList(),
    val askForBatteryOptimization: Boolean = true,
    val selectedFacilityPermission: String? = null,
    val currentLiftCall: CurrentLiftCallModel? = null,
    val widgetPermissionId: String? = null,
    val widgetLiftGroupId: String? = null,
    val widgetDoorId: String? = null
)
