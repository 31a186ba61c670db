package com.jalveria.ito.core.tochange

import androidx.lifecycle.t
import com.jalveria.ito.core.data.mapper.DataResponseMapper
import com.jalveria.ito.core.network.model.data.DataResponse
import kotlinx.coroutines.k0

// Stores the mapped response in the local database
internal class DataStorageImplLoadUserDataLiveDataInvokeSuspendInlinedLetLambda1x1(
    private val response: DataResponse,
    private val dataStorage: DataStorageImpl,
    private val liveData: t<Any?>
) : suspend (k0) -> Unit
{
   
    override suspend operator fun invoke(it: k0)
    {
        val result = DataResponseMapper.mapDataResponse(response)
        dataStorage.dataDao.insertDataWithLocations(result)
       
    }
}
