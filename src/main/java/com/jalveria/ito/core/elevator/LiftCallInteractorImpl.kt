/*
 * Places lift calls through the lift call API and records each successful call in the residential
 * data store. Both call paths, the favourite-position call and the device call, end in a
 * saveCurrentLiftCallNew overload, which builds a CurrentLiftCallModel, stores the LiftCall with
 * the Called state and then calls release on the SipController. reportLiftCall reads the cached
 * favourite for a lift group position, creates or updates it on the server, and swaps the returned
 * entry into the cached group. Failed responses become exceptions, except status 429, which
 * becomes a rate-limit result.
 */
package com.jalveria.ito.core.elevator

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.CurrentLiftCallModel
import com.jalveria.ito.core.data.entities.LiftCall
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.elevator.LiftStateTrackingService.LiftState
import com.jalveria.ito.core.network.exception.MaintenanceModeException
import com.jalveria.ito.core.network.exception.ResidentialHttpException
import com.jalveria.ito.core.network.exception.isInMaintenanceMode
import com.jalveria.ito.core.network.model.lift.AutoLiftResponse
import com.jalveria.ito.core.network.model.lift.FavouriteLiftCall
import com.jalveria.ito.core.network.model.lift.FavouriteLiftCallRequest
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.tochange.TimeUtil
import retrofit2.Response

/**
 * Calls lifts and keeps the favourite and current lift calls in the data storage up to date.
 */
class LiftCallInteractorImpl(
    private val service: LiftCallApi,
    private val dataStorage: ResidentialDataStore,
    private val timeUtil: TimeUtil,
    private val appServiceManager: SipController
) : LiftCallRepository {

    /**
     * Calls the favourite stored at position in the given lift group, sending facilityId as the
     * permission id.
     */
    override suspend fun requestLiftCall(
        facilityId: String,
        liftGroupId: String,
        position: Int
    ): LiftCallRepository.CallResult {
        val response = service.callFavouriteLift(
            permissionId = facilityId,
            liftGroupId = liftGroupId,
            position = position
        )
        return if (response.isSuccessful) {
            // The current call is saved and the SipController released before
            // CallResult.Unavailable is returned to the caller.
            saveCurrentLiftCallNew(facilityId, liftGroupId, position)
            LiftCallRepository.CallResult.Unavailable
        } else if (response.isTooManyRequests()) {
            // Status 429 is checked before maintenance mode, so a rate-limited response never
            // throws; its limits come from the response headers.
            parseRateLimit(response)
        } else {
            // Every other failure throws. MaintenanceModeException is thrown when
            // isInMaintenanceMode reports it; otherwise ResidentialHttpException carries the
            // response.
            if (response.isInMaintenanceMode()) {
                throw MaintenanceModeException(response.toString())
            } else {
                throw ResidentialHttpException(response)
            }

        }
    }

    override suspend fun reportLiftCall(
        facilityId: String,
        liftGroupId: String,
        position: Int,
        source: String,
        destination: String
    ) {
        // Only the cached lift group is consulted here. A missing entry leads to a create request
        // and a differing source or destination leads to an update, while an identical entry sends
        // nothing. Example: cached source "2" and destination "5", reported "2" and "7", gives an
        // update.
        val call = loadFavoriteLiftCallForPosition(facilityId, liftGroupId, position)
        return when {
            call == null -> createFavouriteLiftCall(
                facilityId,
                liftGroupId,
                position,
                source,
                destination
            )
            hasFavouriteCallChanged(call, destination, source) -> updateFavouriteLiftCall(
                facilityId,
                liftGroupId,
                position,
                source,
                destination
            )
            else -> return
        }

    }

    /**
     * The response goes to evaluateLiftCallResponse, which saves the current call and returns the
     * body.
     */
    override suspend fun callLiftForDeviceWith(facilityId: String, deviceId: String?) =
        evaluateLiftCallResponse(service.callLiftForDevice(facilityId, deviceId), facilityId)

    /**
     * The !! turns a null flow from the store into a NullPointerException instead of a null
     * result.
     */
    override suspend fun getLiftGroups(facilityId: String): kotlinx.coroutines.flow.Flow<List<LiftGroup>> =
        dataStorage.observeLiftGroups(facilityId)!!

    override suspend fun getLiftGroup(facilityId: String, liftGroupId: String): kotlinx.coroutines.flow.Flow<LiftGroup?> =
        dataStorage.observeLiftGroup(facilityId, liftGroupId)!!

    /**
     * The checks are null-safe. With a null call, both comparisons set null against a non-null
     * string, so the result is true.
     */
    private fun hasFavouriteCallChanged(
        call: LiftGroup.FavouriteCall?,
        destination: String,
        source: String
    ) = call?.destination != destination || call?.source != source

    private suspend fun evaluateLiftCallResponse(
        response: Response<AutoLiftResponse>,
        facilityId: String
    ): AutoLiftResponse {
        // Only a successful response with a body is saved. A success with an empty body throws
        // ResidentialHttpException, just as a failure does.
        if (response.isSuccessful && response.body() != null) {
            val body = response.body() ?: AutoLiftResponse("", "", "")
            val source = body.source ?: ""
            val destination = body.destination ?: ""
            // The String arguments select the (facilityId, source, destination) overload, which
            // stores facilityId as the model's deviceId.
            saveCurrentLiftCallNew(facilityId, source, destination)

            return body
        } else {
            throw ResidentialHttpException(response)
        }
    }

    private fun <T> Response<T>.isTooManyRequests() = code() == 429

    /**
     * A missing or non-numeric header defaults to 0. For example, Retry-After "30" with no other
     * limit headers gives TooManyRequests(30, 0, 0, 0).
     */
    private fun <T> parseRateLimit(response: Response<T>) =
        response.headers().let {
            val retryAfter = it["Retry-After"]?.toIntOrNull() ?: 0
            val callLimitAmount = it["Call-Limit-Amount"]?.toIntOrNull() ?: 0
            val callLimitPeriodInHours = it["Call-Limit-Period-Hours"]?.toIntOrNull() ?: 0
            val callLimitedToOnceInMinutes = it["Call-Limit-Delay-Minutes"]?.toIntOrNull() ?: 0

            LiftCallRepository.CallResult.TooManyRequests(
                retryAfter,
                callLimitAmount,
                callLimitPeriodInHours,
                callLimitedToOnceInMinutes
            )
        }

    private suspend fun saveCurrentLiftCallNew(
        facilityId: String,
        source: String,
        destination: String
    ) {

        val model = CurrentLiftCallModel(
            sourceFloor = source,
            destinationFloor = destination,
            deviceId = facilityId,
            calledTimestamp = timeUtil.now()
        )
        dataStorage.run {
            val call = loadLiftCall()
            // An existing stored LiftCall is copied so that its other fields survive, and only
            // state and model are replaced. With nothing stored, a new LiftCall is created.
            val newCall = call?.copy(
                state = LiftState.Called,
                model = model
            ) ?: LiftCall(
                state = LiftState.Called,
                model = model
            )

            saveLiftCall(newCall)
        }
        appServiceManager.release()
    }

    /**
     * The Int position selects this overload. Source and destination come from the cached
     * favourite at that position, or are empty strings when none is cached. The name comes from
     * the cached lift group and is null if the group is absent.
     */
    private suspend fun saveCurrentLiftCallNew(
        facilityId: String,
        liftGroupId: String,
        position: Int
    ) {
        val call = loadFavoriteLiftCallForPosition(facilityId, liftGroupId, position)
        val source = call?.source ?: ""
        val destination = call?.destination ?: ""
        val model = CurrentLiftCallModel(
            liftGroupId = liftGroupId,
            sourceFloor = source,
            destinationFloor = destination,
            permissionId = facilityId,
            favouritePosition = position,
            calledTimestamp = timeUtil.now(),
            name = dataStorage.loadLiftGroup(facilityId, liftGroupId)?.name
        )

        dataStorage.run {
            val call =
                loadLiftCall()?.copy(
                    state = LiftState.Called,
                    model = model
                ) ?: LiftCall(
                    state = LiftState.Called,
                    model = model
                )

            saveLiftCall(call)
        }
        appServiceManager.release()
    }

    /**
     * Creates a FavouriteLiftCall and saves it
     */
    private suspend fun createFavouriteLiftCall(
        facilityId: String,
        liftGroupId: String,
        position: Int,
        source: String,
        destination: String
    ) {
        val favouriteCallRequest = FavouriteLiftCallRequest(
            position,
            source,
            destination
        )
        // The favourite returned by the server, not the request, is what gets written into the
        // cached group.
        val call = service.addFavouriteLiftCall(
            permissionId = facilityId,
            liftGroupId = liftGroupId,
            favouriteLiftCallRequest = favouriteCallRequest
        )
        updateStoredLiftGroup(facilityId, liftGroupId, position, call)
    }

    /**
     * Update an existing FavouriteLiftCall and saves it
     */
    private suspend fun updateFavouriteLiftCall(
        facilityId: String,
        liftGroupId: String,
        position: Int,
        source: String,
        destination: String
    ) {
        val favouriteCallRequest = FavouriteLiftCallRequest(
            position,
            source,
            destination
        )
        val call = service.updateFavouriteLiftCall(
            permissionId = facilityId,
            liftGroupId = liftGroupId,
            position = position,
            favouriteLiftCallRequest = favouriteCallRequest
        )
        updateStoredLiftGroup(facilityId, liftGroupId, position, call)
    }

    /**
     * Returns the first cached favourite whose position matches. It returns null when the group,
     * its favourite list or a match is missing.
     */
    suspend fun loadFavoriteLiftCallForPosition(
        facilityId: String,
        liftGroupId: String,
        position: Int
    ): LiftGroup.FavouriteCall? {
        val group = dataStorage.loadLiftGroup(facilityId, liftGroupId)
        return group?.favouriteCalls?.firstOrNull { it.position == position }
    }

    private suspend fun updateStoredLiftGroup(
        facilityId: String,
        liftGroupId: String,
        position: Int,
        call: FavouriteLiftCall
    ) {
        val group = dataStorage.loadLiftGroup(facilityId, liftGroupId)
        // When the group is not cached, nothing is stored locally, even though the server request
        // already succeeded.
        group?.let { liftGroup ->
            val std = liftGroup.favouriteCalls?.toMutableList() ?: mutableListOf()
            // Only the first entry with this position is removed. The server's version is then
            // appended at the end, so an update moves that favourite to the end of the list.
            std.firstOrNull { it.position == position }?.let {
                std.remove(it)
            }
            std.add(call.toFavouriteCall())
            val newLiftGroup = liftGroup.copy(favouriteCalls = std)
            dataStorage.saveLiftGroup(newLiftGroup)
        }
    }

    /**
     * Maps the server's favourite onto the cached LiftGroup.FavouriteCall type, passing its
     * destination in both of the last two arguments.
     */
    private fun FavouriteLiftCall.toFavouriteCall() =
        LiftGroup.FavouriteCall(position, source, destination, destination)
}
