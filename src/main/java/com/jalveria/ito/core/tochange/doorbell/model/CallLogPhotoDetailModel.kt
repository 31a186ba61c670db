/*
 * Holds one call log entry with a single photo name; every field is read-only and set at
 * construction.
 */
package com.jalveria.ito.core.tochange.doorbell.model

import java.io.Serializable

data class CallLogPhotoDetailModel(
    val titleResource: Int,
    val deviceName: String,
    val timestamp: Long,
    val dateWithTime: String,
    val iconResource: Int,
    val iconBackgroundColor: Int,
    val photoName: String
): Serializable
