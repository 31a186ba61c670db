/*
 * Groups device, OS, app and SIP registration details into one record, and every field but the
 * registration list is optional.
 */
package com.jalveria.ito.core.network.model.feedback

import com.telnolor.kone.residential.data.entities.SipAccountRegistration
import java.util.Date

/**
 * sipAccountRegistrationModel defaults to an empty list rather than null;
 * areNotificationChannelsEnabled maps each string key to a flag.
 */
data class DeviceAndSipInformationModel(
    val smartPhoneName: String? = null,
    val osVersion: String? = null,
    val appVersion: String? = null,
    val environment: String? = null,
    val isBluetoothOfDeviceActive: Boolean? = null,
    val isBatterySavingActive: Boolean? = null,
    val isDndModeActive: Boolean? = null,
    val sipAccountRegistrationModel: List<SipAccountRegistration> = emptyList(),
    val isIgnoringBatteryOptimizations: Boolean? = null,
    val isIncompatibleDevice: Boolean? = null,
    val isLocationServiceActive: Boolean? = null,
    val remainingBatteryPercentage: Int? = null,
    val areNotificationChannelsEnabled: HashMap<String, Boolean>? = null,
) {
    /**
     * This nested type is not the element type of sipAccountRegistrationModel, which holds
     * SipAccountRegistration; all three of its fields are required.
     */
    data class SipAccountRegistrationModel(
        val sipNumber: String,
        val fireBasePushToken: String,
        val registeredTime: Date,
    )
}
