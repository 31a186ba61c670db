package com.jalveria.ito.core.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/* Key tag saved in the local database */
@Entity(tableName = "key_tag")
data class KeyTag(
    @PrimaryKey(autoGenerate = true)
    val keyTagId: Int? = null,
    val permissionId: String,
    val description: String,
    val serialNumber: String
)
