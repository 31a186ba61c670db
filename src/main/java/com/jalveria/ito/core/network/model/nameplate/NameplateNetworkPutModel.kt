/*
 * Matches the post model's shape, except that users are full nameplate User objects rather than
 * plain id strings; the audio call may still be null.
 */
package com.jalveria.ito.core.network.model.nameplate

import com.jalveria.ito.core.network.model.data.NetworkData

data class NameplateNetworkPutModel(
    val name: String,
    val users : List<NetworkData.Location.Permission.Visit.Nameplate.User>,
    val audioCall: NetworkData.Location.Permission.Visit.Nameplate.AudioCall?,
)
