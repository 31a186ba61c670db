/*
 * Builds one elevator model per lift group, copying its id, permission id and name; an empty input
 * gives an empty list.
 */
package com.telnolor.kone.residential.ui.home

import androidx.arch.core.util.Function
import com.jalveria.ito.core.data.entities.data.LiftGroup

/**
 * Maps lift groups to elevator UI models sorted by name
 */
class HomeElementListViewModelSpecialInlinedSwitchMapLambda2x1x1 : Function<List<LiftGroup>, List<ElevatorUiModel>> {
    /**
     * The sort is stable, so equal names keep their input order.
     */
    override fun apply(input: List<LiftGroup>): List<ElevatorUiModel> =
        input.map {
            ElevatorUiModel(
                id = it.id,
                permissionId = it.permissionId,
                name = it.name,
            )
        }.sortedBy { it.name }
}
