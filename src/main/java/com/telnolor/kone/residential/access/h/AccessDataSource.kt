package com.telnolor.kone.residential.access.h

import com.jalveria.ito.core.data.models.AccessLocationModel

/** The doors' locations with their keys, as the BLE reader link needs them ([AccessRepositoryAdapter]). */
interface AccessDataSource {
    suspend fun loadModels(): List<AccessLocationModel>
}
