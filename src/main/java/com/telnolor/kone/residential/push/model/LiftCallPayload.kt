/*
 * Holds the lift-call push fields decoded by Gson, and every field may be null.
 */
package com.telnolor.kone.residential.push.model

data class LiftCallPayload(
    val buildingId: String?,
    val callId: String?,
    val destination: String?,
    val liftGroupDescription: String?,
    val liftName: String?,
    val nid: String?,
    val source: String?
)
