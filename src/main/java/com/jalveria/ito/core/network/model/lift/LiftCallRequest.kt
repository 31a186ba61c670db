/*
 * Carries a lift call between two floors given as integers.
 */
package com.jalveria.ito.core.network.model.lift

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiftCallRequest(

    @Expose @SerializedName("sourceFloor") val sourceFloor: Int,
    @Expose @SerializedName("destinationFloor") val destinationFloor: Int

    ) : Serializable
