/*
 * Fetches the lift group for the model's current call through its mediator and reports the caller
 * name, the lift group description or any failure to the model's event tracker. The response or
 * the caught exception is then handed to a block launched on the main dispatcher in the model's
 * viewModelScope. Nothing runs when the model has no call.
 */
package com.jalveria.ito.videocall

import androidx.lifecycle.viewModelScope

import com.jalveria.ito.core.network.model.lift.AutoLiftResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Query and display lift information
 */
internal class FragmentCallViewModelCallLiftClosure(
    internal val model: FragmentCallViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val call = model.call ?: return
        model.sipEventTracker.reportCallerName(call.callerName)
        try {

            val liftGroup: AutoLiftResponse =
                model.mediator.fetchAutoLift(call.callerDeviceId, call.calleeSipAccount)

            model.sipEventTracker.reportNullableDetails(liftGroup.liftGroupDescription)

            // The fetch result is passed on to the main thread.
            model.viewModelScope.launch(Dispatchers.Main, block = FragmentCallViewModelCallLiftClosure1x1(this, liftGroup))
        } catch (e: Exception) {
            model.sipEventTracker.reportAutoFailure(e)
            model.viewModelScope.launch(Dispatchers.Main, block = FragmentCallViewModelCallLiftClosure1x2(this, e))
        }
    }
}
