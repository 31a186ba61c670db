/*
 * Records one call log event: its timestamp, SIP account, outcome, optional device description,
 * reason (default NONE) and attached image paths, a mutable list that starts empty.
 */
package com.jalveria.ito.core.data.entities

data class CallLogEntry(
    val timestamp : Long,
    val sipAccount: String,
    val type: CallLogbookEntryType,
    val deviceDescription: String?,
    val imagePaths: MutableList<String> = mutableListOf(),
    val reason : ReasonType = ReasonType.NONE) {

    public enum class CallLogbookEntryType {
        MISSED,
        ACCEPTED,
        REJECTED,
        OPENED
    }

    public enum class ReasonType {
        NONE,
        USER,
        DND,
        ANSWERED_ELSEWHERE
    }
}
