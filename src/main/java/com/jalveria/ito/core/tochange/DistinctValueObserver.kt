package com.jalveria.ito.core.tochange

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData

// Passes a non-null value on to the live data only when it differs from the current one
internal class DistinctValueObserver<T>(private val liveData: MediatorLiveData<String>) : Observer<String?>
{
   
    override fun onChanged(t: String ?)
    {
       // Drops nulls and repeats, so the live data never receives null or the same value twice in
       // a row.
       if(liveData.value !=t && t!=null)
       {
           // setValue must be called on the main thread.
           liveData.setValue( t)
       }
    }
}
