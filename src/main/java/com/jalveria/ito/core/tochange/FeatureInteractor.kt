/*
 * Works out which of three features (video call, access, elevator) are on from the stored location
 * relations and app settings, gives each feature its display string, and turns features off.
 * Turning a feature off writes updated settings through AccountSettingsRepository. Any exception
 * from those writes is caught and passed to Logger.debug rather than rethrown.
 * getFeaturesForPermission and isOnlyElevatorGranted read from PermissionHandler and SettingsDao
 * instead of the data store.
 */
package com.jalveria.ito.core.tochange

import android.content.Context
import com.jalveria.ito.core.AppStrings
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.daos.SettingsDao
import com.jalveria.ito.core.data.relations.LocationWithPermission
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import logging.core.Logger

class FeatureInteractor(private val settingsDao: SettingsDao, private val dataStorage: ResidentialDataStore, private val settingsInteractor: AccountSettingsRepository) {

    suspend fun getEnabledFeatures(): List<Feature> {
        return determineEnabledFeatures()
    }

    fun getFeatureName(context: Context, feature: Feature): String {
        return when (feature) {
            Feature.VIDEO_CALL -> context.getString(AppStrings.featureVideoCall)
            Feature.ACCESS -> context.getString(AppStrings.featureAccesses)
            Feature.ELEVATOR -> context.getString(AppStrings.featureElevator)
        }
    }

    /**
     * The result always keeps the order VIDEO_CALL, ACCESS, ELEVATOR. A null relation list counts
     * as empty, and no relations give an empty result.
     */
    suspend fun determineEnabledFeatures(): List<Feature> {
        val accounts = dataStorage.loadLocationRelations().orEmpty()
        val isVideoCallEnabled = determineVideoFeatureState(accounts)
        val isAccessFeatureEnabled = hasSmartphoneKeyEnabled(accounts)
        val isElevatorFeatureEnabled = hasNonEmptyItems(accounts)

        return mutableListOf<Feature>().apply {
            if (isVideoCallEnabled) {
                add(Feature.VIDEO_CALL)
            }

            if (isAccessFeatureEnabled) {
                add(Feature.ACCESS)
            }

            if (isElevatorFeatureEnabled) {
                add(Feature.ELEVATOR)
            }
        }
    }

    /**
     * True when any permission of any location has a users list that is neither null nor empty.
     * Locations with null permissions add nothing.
     */
    private fun hasNonEmptyItems(accounts: List<LocationWithPermission>): Boolean {
        return accounts
            .flatMap { it.permissions?.map { permission -> permission.users.isNullOrEmpty().not() } ?: emptyList() }
            .contains(true)
    }

    /**
     * smartphoneKey must be exactly true, so null settings or a null flag count as off.
     */
    private fun hasSmartphoneKeyEnabled(accounts: List<LocationWithPermission>): Boolean {
        return accounts
            .flatMap { it.permissions?.map { permission -> permission.permission.settings?.smartphoneKey == true } ?: emptyList() }
            .contains(true)
    }

    /**
     * The user's opt-out wins. When videoCallDisabledByUser is true the result is false, even if a
     * permission has SIP accounts. Otherwise the result is true when any permission's visit has a
     * non-empty sipAccounts list.
     */
    private suspend fun determineVideoFeatureState(accounts: List<LocationWithPermission>): Boolean {
        val videoCallDisabledByUser = dataStorage.loadAppSettings()?.videoCallDisabledByUser == true

        return if (videoCallDisabledByUser) {
            false
        } else {
            accounts
                .flatMap { it.permissions?.map { residentialIds -> residentialIds.visit?.sipAccounts.isNullOrEmpty().not() } ?: emptyList() }
                .contains(true)
        }
    }

    /**
     * ELEVATOR has no disable path and is ignored. A feature listed twice runs its update twice.
     */
    suspend fun disableFeatures(featuresToDisable: List<Feature>) {
        featuresToDisable.forEach { feature ->
            when (feature) {
                Feature.VIDEO_CALL -> disableVideoCallFeature()
                Feature.ACCESS -> disableAccessFeature()
                else -> { /* do nothing */
                }
            }
        }
    }

    /**
     * Skips permissions whose smartphoneKey is explicitly false. A null flag is still set to
     * false. Null settings make copy yield null, so nothing is sent. Each update has its own try,
     * so one failure does not stop the rest.
     */
    suspend fun disableAccessFeature() {
        dataStorage.loadPermissions().orEmpty().forEach { permission ->
            if (permission.permission.settings?.smartphoneKey == false) return@forEach

            permission.permission.settings?.copy(smartphoneKey = false)?.let { settings ->
                try {
                    settingsInteractor.updatePermissionSettings(permission.permission.id, settings)
                } catch (ex: Exception) {
                    Logger.debug(ex)
                }
            }
        }
    }

    private suspend fun disableVideoCallFeature() {
        // With no stored app settings, nothing is written.
        val settings = dataStorage.loadAppSettings()?.copy(videoCallDisabledByUser = true) ?: return

        try {
            settingsInteractor.updateAppSettings(settings)
        } catch (ex: Exception) {
            Logger.debug(ex)
        }
    }

    fun getFeaturesForPermission(permission: String): List<Feature> {
        // A string found in both lists gives [ACCESS, VIDEO_CALL]. A string found in neither gives
        // an empty list.
        return mutableListOf<Feature>().apply {
            if (PermissionHandler.accessPermissions().contains(permission)) {
                add(Feature.ACCESS)
            }
            if (PermissionHandler.videoCallPermissions().contains(permission)) {
                add(Feature.VIDEO_CALL)
            }
        }.distinct()
    }

    fun isOnlyElevatorGranted(): Boolean {
        // True only when the granted set has exactly one entry and that entry is ELEVATOR. Missing
        // settings or a null set give false.
        val currentFeatures = settingsDao.getSettings()?.grantedFeaturesForUser
        return currentFeatures != null && currentFeatures.size == 1 && currentFeatures.contains(Feature.ELEVATOR)
    }
}
