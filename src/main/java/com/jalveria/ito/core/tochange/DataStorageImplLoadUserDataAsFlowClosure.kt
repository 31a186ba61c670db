/*
 * Loads data cache-first as a suspending flow body: it emits the stored data as loading, then
 * fetches and maps a fresh response, stores it, and emits the result.
 */
package com.jalveria.ito.core.tochange

import com.telnolor.base.utilities.resource.Resource
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.data.mapper.DataResponseMapper
import kotlinx.coroutines.flow.FlowCollector

// Emits the cached data as loading, refreshes it from the service and emits success or error
internal class DataStorageImplLoadUserDataAsFlowClosure(private val dataStorage: DataStorageImpl
) : suspend (FlowCollector<Resource<Data>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Resource<Data>>) {
        collector.emit(Resource.loading(dataStorage.dataDao.loadData()))
        try {
            val loadTotalHitsResponse = dataStorage.userService.loadData()
            val result = DataResponseMapper.mapDataResponse(loadTotalHitsResponse)
            dataStorage.dataDao.insertDataWithLocations(result)
            // Success re-reads the DAO instead of emitting the mapped result, so callers receive
            // what the database holds after the insert.
            collector.emit(Resource.success(dataStorage.dataDao.loadData()))
        } catch (exception: Exception) {
            // Any exception from the fetch, the mapping or the insert becomes an error carrying
            // the exception text plus the DAO's current data.
            collector.emit(Resource.error(exception.toString(), dataStorage.dataDao.loadData()))
        }
    }
}
