/*
 * Keeps the current lift call in ResidentialDataStore. Each update loads the stored LiftCall,
 * changes a copy and saves it back, and does nothing when no call is stored. moveToFloor writes
 * the interaction timeout and awaitDelay reads it back. An expired call found by the ongoing-call
 * check clears the store.
 */
package com.jalveria.ito.core.elevator

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.CurrentLiftCallModel
import com.jalveria.ito.core.data.entities.LiftCall
import com.jalveria.ito.core.tochange.TimeUtil
import logging.core.Logger

class LiftStateInteractorImpl(
    private val dataStorage: ResidentialDataStore,
    private val timeUtil: TimeUtil
) : LiftStateUpdater {

    /**
     * Returns the epoch-millisecond timeout written by moveToFloor, or null when no call or model
     * is stored.
     */
    override suspend fun awaitDelay(): Long? {
        val liftCall = dataStorage.loadLiftCall()
        return liftCall?.model?.webSocketInteractionTimeout
    }

    /**
     * interactionId is written to destinationFloor and stateEndTime to sourceFloor. A null
     * argument leaves its field unchanged.
     */
    override suspend fun sendCommand(
        interactionId: String?,
        stateEndTime: String?
    ) {
        val callingState = dataStorage.loadLiftCall()
        val stateModel = callingState?.model
        var model: CurrentLiftCallModel? = stateModel
        if (interactionId != null) {
            model =
                stateModel?.copy(destinationFloor = interactionId)
        }
        if (stateEndTime != null) {
            model = model?.copy(sourceFloor = stateEndTime)
        }

        val liftCallDataModel = callingState
            ?.copy(model = model)

        liftCallDataModel?.let { dataStorage.saveLiftCall(it) }
    }

    override suspend fun moveToFloor(floorIndex: Int) {
        if (!hasOngoingLiftCall()) return
        val timeMillis = System.currentTimeMillis()

        // Adds one second per floor index to now, e.g. floorIndex 3 at now 1,000,000 gives
        // 1,003,000.
        val calculatedInteractionTimeout: Long = timeMillis + (floorIndex * 1000)
        val liftCall = dataStorage.loadLiftCall()
        val assessmentModel = liftCall?.model
        var model: CurrentLiftCallModel? = null

        // When the stored call has no model, model stays null and the call is saved back with a
        // null model.
        if (liftCall != null && assessmentModel != null) {
            model = assessmentModel.copy(
                webSocketInteractionTimeout = calculatedInteractionTimeout
            )
        }

        val liftCallDataModel = liftCall?.copy(model = model)

        liftCallDataModel?.let { dataStorage.saveLiftCall(it) }
    }

    override suspend fun updateLiftState(
        liftState: LiftStateTrackingService.LiftState,
        liftStateModel: LiftCall.LiftStateModel?
    ) {
        val liftCall = dataStorage.loadLiftCall()
        // Replaces state and stateModel together, so a null liftStateModel clears the stored one.
        liftCall?.copy(state = liftState, stateModel = liftStateModel)?.let {
            Logger.log("$it")
            dataStorage.saveLiftCall(it)
        }
    }

    private suspend fun hasOngoingLiftCall(): Boolean {
        val liftCall = dataStorage.loadLiftCall()
        val liftCallModel = liftCall?.model

        // The return value uses the model loaded before reset, so an expired call still yields
        // true after storage is cleared.
        if (liftCallModel != null && liftCallModel.isExpired(timeUtil.now())) {
            // Call has expired, will be reset
            reset()
        }

        return liftCallModel != null
    }

    /**
     * Also called by hasOngoingLiftCall to drop an expired call.
     */
    override suspend fun reset() {
        dataStorage.clearData()
    }
}
