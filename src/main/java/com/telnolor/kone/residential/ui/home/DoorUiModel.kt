package com.telnolor.kone.residential.ui.home

/** A door of the home list: its serial number, its name and how far opening it has come. */
data class DoorUiModel(
    val id: String,
    val name: String,
) {
    var state: AccessState = AccessState.IDLE

    enum class AccessState { IDLE, IN_PROGRESS, GRANTED }
}
