/*
 * Describes one nameplate. Only nameplateId and isEditable are fixed; the name fields and the
 * recipients can be changed later.
 */
package com.jalveria.ito.core.tochange.doorbell.model

import java.io.Serializable

/**
 * Only isEditable must be passed. The string fields default to empty but accept null, and a
 * nameplate holds many video recipients but at most one audio recipient.
 */
data class NameplateDetailModel(
    val nameplateId: String = "",
    val isEditable: Boolean,
    var name: String? = "",
    var namePrefix: String? = "",
    var shortcutNumber: String? = "",
    var videoCallRecipients: MutableList<CallRecipient> = mutableListOf(),
    var audioCallRecipient: AudioCallRecipient? = null,
): Serializable
