package com.telnolor.kone.residential.ui.home.bulletin.interactor

import com.jalveria.ito.core.data.entities.data.Bulletin
import kotlinx.coroutines.flow.Flow

interface BulletinInteractor {

    suspend fun loadBulletinsForSelectedFacilityPermissionAsFlow(): Flow<List<Bulletin>>

    suspend fun setBulletinReadValue(bulletinId: String, isRead: Boolean)

    suspend fun deleteBulletin(bulletinId: String)

}
