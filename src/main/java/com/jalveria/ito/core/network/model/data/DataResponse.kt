/*
 * Describes a response body made of optional sections, each left null when absent.
 */
package com.jalveria.ito.core.network.model.data

import com.google.gson.annotations.SerializedName
import com.jalveria.ito.core.network.model.user.DataNew
import com.jalveria.ito.core.network.model.user.OnBoardingData

/**
 * Gson reads the JSON key "data" into dataNew; the other properties map by their own names.
 */
data class DataResponse(
    val onBoardingData: OnBoardingData? = null,
    @SerializedName("data") val dataNew: DataNew? = null,
    val locations: List<NetworkData.Location>? = null,
    val appSettings: NetworkData.AppSettings? = null,
    val accountSettings: NetworkData.AccountSettings? = null,

    )
