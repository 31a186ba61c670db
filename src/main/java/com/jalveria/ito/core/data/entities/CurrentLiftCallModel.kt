/*
 * Holds one lift call's details and reports expiry, true only when a called timestamp exists and
 * is more than five minutes before the given time.
 */
package com.jalveria.ito.core.data.entities

// Information about a lift call made by the user
data class CurrentLiftCallModel(
    val sourceFloor: String = "0",
    val destinationFloor: String = "0",
    val liftGroupId: String? = null,
    val permissionId: String? = null,
    val favouritePosition: Int? = null,
    val deviceId: String? = null,
    val calledTimestamp: Long? = null,
    val webSocketInteractionTimeout: Long? = null,
    val name: String? = null
) {

    /**
     * Example: a timestamp of 1000 expires from time 301001 but not at 301000, and a null
     * timestamp gives false.
     */
    private fun isCurrentLiftCallOlderThanFiveMinutes(
        currentTimeInMilliseconds: Long,
    ) = calledTimestamp?.let {
        (it + 5 * 60 * 1000) < currentTimeInMilliseconds
    } ?: false

    fun isExpired(currentTimeInMilliseconds: Long): Boolean {
        return isCurrentLiftCallOlderThanFiveMinutes(currentTimeInMilliseconds)
    }
}
