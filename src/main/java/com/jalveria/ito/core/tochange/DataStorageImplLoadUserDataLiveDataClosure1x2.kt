/*
 * Wraps the data it is given in an error resource whose message is the captured exception's
 * toString, so the data travels with the failure.
 */
package com.jalveria.ito.core.tochange

import com.telnolor.base.utilities.resource.Resource
import com.jalveria.ito.core.data.entities.data.Data

internal class DataStorageImplLoadUserDataLiveDataClosure1x2(private val exception: Exception) : (Data) -> Resource<Data> {
    override fun invoke(data: Data): Resource<Data> = Resource.error(exception.toString(), data)
}
