/*
 * Bundles the user data response with device and SIP information into one immutable value.
 */
package com.telnolor.kone.residential.ui.feedback

import com.jalveria.ito.core.network.model.data.DataResponse
import com.jalveria.ito.core.network.model.feedback.DeviceAndSipInformationModel

data class UserAndDeviceDataModel(
        val userData: DataResponse,
        val deviceAndSipInformation: DeviceAndSipInformationModel
)
