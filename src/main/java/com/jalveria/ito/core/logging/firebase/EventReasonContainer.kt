package com.jalveria.ito.core.logging.firebase

/** Why an event failed: the source, the reason and a detail (a message or a code), as analytics parameters. */
data class EventReasonContainer(
    val reasonSource: EventReasonSource,
    val reason: EventErrorReason,
    val reasonDetail: String? = null
) {
    fun toParams(): Array<Pair<String, Any?>> =
        arrayOf("reason_source" to reasonSource.name, "reason" to reason.name, "reason_detail" to reasonDetail)
}
