/*
 * @Parcelize generates the Parcel code, so this record can travel in Intents; only permissionId
 * and id are required.
 */
package com.jalveria.ito.core.data.entities.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlexaDevice(
    val permissionId: String,
    val id: String,
    val buildingId: String?,
    val description: String?,
    val sourceFloor: String?
) : Parcelable
