/*
 * A stateless function object that wraps the data it is given in a success resource, with one
 * shared instance.
 */
package com.jalveria.ito.core.tochange

import com.telnolor.base.utilities.resource.Resource
import com.jalveria.ito.core.data.entities.data.Data

internal object DataStorageImplLoadUserDataLiveDataClosure1x1x2 : (Data) -> Resource<Data> {
    override fun invoke(data: Data): Resource<Data> = Resource.success(data)
}
