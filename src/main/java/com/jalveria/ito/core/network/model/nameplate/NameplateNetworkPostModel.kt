/*
 * Carries a nameplate name, a list of user id strings and an audio call setting, which may be
 * null.
 */
package com.jalveria.ito.core.network.model.nameplate

import com.jalveria.ito.core.network.model.data.NetworkData

data class NameplateNetworkPostModel(
    val name: String,
    val userIds : List<String>,
    val audioCall: NetworkData.Location.Permission.Visit.Nameplate.AudioCall?,
)
