/*
 * Suspend function object that assigns a stored value to a MutableLiveData when invoked.
 */
package com.jalveria.ito.videocall.sip

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

class SipManagerSetValueMainClosure2<T>(
    private val liveData: MutableLiveData<T>,
    private val newValue: T,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Assigning value directly throws off the main thread, so this must be invoked on the main
        // dispatcher.
        liveData.value = newValue
    }
}
