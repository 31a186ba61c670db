package com.telnolor.kone.residential.ui.home

/** A lift group of the home list. */
data class ElevatorUiModel(
    val id: String,
    val permissionId: String,
    val name: String,
)
