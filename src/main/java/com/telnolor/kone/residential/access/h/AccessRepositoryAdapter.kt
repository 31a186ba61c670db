package com.telnolor.kone.residential.access.h

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.models.AccessLocationModel

/**
 * Bridges the core [ResidentialDataStore]'s typed access data to the
 * feature-local [AccessDataSource].
 */
class AccessRepositoryAdapter(
    private val repository: ResidentialDataStore,
) : AccessDataSource {
    /**
     * A null from the store throws NullPointerException here instead of becoming an empty list.
     */
    override suspend fun loadModels(): List<AccessLocationModel> =
        repository.loadAccessEntries()!!
}
