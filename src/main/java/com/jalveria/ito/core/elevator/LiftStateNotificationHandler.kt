/*
 * Maps lift-state callbacks from the tracking service to LiftState updates on
 * service.liftStateUpdater. Every state except StateReceived is published from a GlobalScope
 * coroutine on Dispatchers.IO, so these methods return at once and the work is not cancelled along
 * with any caller's scope. After Arrived or UnexpectedClosure, the current lift call is removed
 * after a delay of five seconds or one second, so the state is published before the call is
 * cleared.
 */
package com.jalveria.ito.core.elevator

import com.jalveria.ito.core.data.entities.LiftCall
import com.jalveria.ito.core.elevator.LiftStateTrackingService.LiftState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.core.Logger

class LiftStateNotificationHandler internal constructor(private val service: LiftStateTrackingService) {

    private fun scheduleArrivedReset() {
        // The logged "5 seconds" must be kept in step with delay(5000) below.
        Logger.log("LiftCallService: scheduling removing of Events.LiftArrived in 5 seconds")
        GlobalScope.launch(Dispatchers.IO) {
            // The order matters: publish Arrived first, wait, then clear the call, so the removal
            // never comes before the state.
            service.liftStateUpdater.updateLiftState(LiftState.Arrived, null)
            delay(5000)
            service.removeCurrentLiftCall()
        }
    }

    /**
     * Runs in the caller's coroutine instead of launching one, and it is the only update that
     * passes a model.
     */
    suspend fun onLiftStateReceived(liftStateModel: LiftCall.LiftStateModel) {
        service.liftStateUpdater.updateLiftState(LiftState.StateReceived, liftStateModel)
    }

    fun onNoLiftStateObtainable() {
        publishNotObtainable()
    }

    fun onLiftArrived() {
        scheduleArrivedReset()
    }

    /**
     * Unlike the other terminal states, this one has no delay and does not remove the current lift
     * call.
     */
    fun publishNotObtainable() {
        GlobalScope.launch(Dispatchers.IO) {
            service.liftStateUpdater.updateLiftState(LiftState.NotObtainable, null)
        }
    }

    fun onUnexpectedClosure() {
        publishUnexpectedClosure()
    }

    fun publishUnexpectedClosure() {
        GlobalScope.launch(Dispatchers.IO) {
            service.liftStateUpdater.updateLiftState(LiftState.UnexpectedClosure, null)
            // A shorter wait than the five seconds used after Arrived.
            delay(1000)
            service.removeCurrentLiftCall()
        }
    }
}
