/*
 * Bundles device and SIP details, raw feedback JSON and user data into one value; each part may be
 * null.
 */
package com.jalveria.ito.core.network.model.feedback

import com.google.gson.JsonObject
import com.jalveria.ito.core.network.model.data.DataResponse

data class FeedbackAnswer(
    val deviceData: DeviceAndSipInformationModel?,
    val feedbackData: JsonObject?,
    val userDataRepose: DataResponse?
)
