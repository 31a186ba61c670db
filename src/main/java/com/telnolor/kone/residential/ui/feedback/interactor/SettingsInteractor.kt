/*
 * Declares a user-data lookup, queries for whether each settings warning should be shown, methods
 * that switch those warnings off (battery optimization can also be switched back on), and suspend
 * updates of remote activation flags.
 */
package com.telnolor.kone.residential.ui.feedback.interactor

import com.jalveria.ito.core.network.model.user.DataNew

interface SettingsInteractor {
    suspend fun determineUserData(): DataNew?
    fun shouldShowNewMessageNotifications(): Boolean
    fun shouldShowDeviceIsIncompatibleWarning(): Boolean
    fun shouldShowLocationServiceWarning(): Boolean
    fun shouldShowBatteryOptimizationWarning(): Boolean
    fun shouldShowSettingsHelpPageWarning(): Boolean
    fun shouldShowBatterySavingModeWarning(): Boolean
    fun disableLocationServiceWarning()
    fun setSettingsHelpPageWarning(value: Boolean)
    fun disableBatteryOptimizationWarning()
    fun enableBatteryOptimizationWarning()
    fun disableIncompatibleDeviceWarning()
    fun disableBatterySavingWarning()
    /**
     * The three remote updates suspend, so they must be called from a coroutine.
     */
    suspend fun updateRemoteLiftCallActivation(isLiftCallsActivated: Boolean)
    suspend fun updateRemoteDoorPhoneActivation(isDoorPhoneActivated: Boolean)
    suspend fun updateRemoteMessageActivation(isRemoteMessageActivated: Boolean)
}
