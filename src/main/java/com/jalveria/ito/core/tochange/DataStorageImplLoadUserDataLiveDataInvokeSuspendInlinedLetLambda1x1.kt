/*
 * Runs as a suspending block inside a coroutine scope: it maps a network response into storage
 * entities and inserts them through the data storage's DAO.
 */
package com.jalveria.ito.core.tochange

import androidx.lifecycle.LiveDataScope
import com.jalveria.ito.core.data.mapper.DataResponseMapper
import com.jalveria.ito.core.network.model.data.DataResponse
import kotlinx.coroutines.CoroutineScope

// Stores the mapped response in the local database
internal class DataStorageImplLoadUserDataLiveDataInvokeSuspendInlinedLetLambda1x1(
    private val response: DataResponse,
    private val dataStorage: DataStorageImpl,
    private val liveData: LiveDataScope<Any?>
) : suspend (CoroutineScope) -> Unit
{
   
    override suspend operator fun invoke(it: CoroutineScope)
    {
        // Mapping runs before the insert, so if mapping throws, the exception reaches the caller
        // and nothing is written.
        val result = DataResponseMapper.mapDataResponse(response)
        dataStorage.dataDao.insertDataWithLocations(result)
       
    }
}
