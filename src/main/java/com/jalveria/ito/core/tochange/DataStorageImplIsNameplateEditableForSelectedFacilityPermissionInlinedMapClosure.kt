/*
 * Turns a flow of items into a flow of booleans by collecting the source through a
 * NameplateEditableCollector, which expects each item to be a Visit.
 */
package com.jalveria.ito.core.tochange

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStorageImplIsNameplateEditableForSelectedFacilityPermissionInlinedMapClosure(private val source: Flow<Any?>
) : Flow<Boolean>
{
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
        source.collect(NameplateEditableCollector( collector))
    }
}
