package com.jalveria.ito.core.tochange

import com.jalveria.ito.core.data.entities.data.Visit
import kotlinx.coroutines.flow.FlowCollector

// Emits whether the visit's nameplates are editable, treating a missing value as false
class NameplateEditableCollector(
      
      private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?)
    {
       
        // Every upstream value must be a Visit; null or any other type throws ClassCastException.
        val nameplatesEditable = (value as Visit).nameplatesEditable
        // A missing flag counts as false, so downstream always gets a Boolean.
        collector.emit(nameplatesEditable ?: false)
       
        
    }
}
