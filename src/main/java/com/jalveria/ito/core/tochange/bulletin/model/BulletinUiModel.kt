/*
 * Holds one bulletin for display; all field types are Serializable, so instances support Java
 * serialization.
 */
package com.jalveria.ito.core.tochange.bulletin.model

import java.io.Serializable
import java.util.Calendar

data class BulletinUiModel(
    val message: String,
    val id: String,
    val read: Boolean,
    val sender: String,
    val title: String,
    val date: Calendar,
    val expiresInDays: Int?,
) : Serializable
