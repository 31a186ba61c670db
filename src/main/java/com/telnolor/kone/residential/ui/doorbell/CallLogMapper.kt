/*
 * Turns stored call-log entries into list rows. For each entry it picks a title string, icon, icon
 * background and reason text from the entry's type and reason, and adds a timestamp formatted by
 * TimeUtil. The private helpers are pure lookups, and only mapCallLogEntriesToUiModel is public.
 */
package com.telnolor.kone.residential.ui.doorbell

import com.telnolor.kone.residential.R
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.data.entities.CallLogEntry.CallLogbookEntryType
import com.jalveria.ito.core.data.entities.CallLogEntry.ReasonType
import com.jalveria.ito.core.tochange.TimeUtil
import com.jalveria.ito.core.tochange.doorbell.model.CallLogUiModel

object CallLogMapper {

    /**
     * The when has no else branch and must cover every entry type, so a new type added to the enum
     * needs a case here and in the title lookup before the code compiles.
     */
    private fun determineCallLogEntryIcon(callLogEntryType: CallLogbookEntryType): Int =
        when (callLogEntryType) {
            CallLogbookEntryType.MISSED -> R.drawable.ic_alarm
            CallLogbookEntryType.ACCEPTED -> R.drawable.ic_handset
            CallLogbookEntryType.REJECTED -> R.drawable.ic_circled_cross
            CallLogbookEntryType.OPENED -> R.drawable.ic_open_door
        }

    /**
     * Only MISSED entries get the orange background; every other type shares the dark gray one.
     */
    private fun determineCallLogEntryIconBackground(callLogEntry: CallLogEntry): Int =
        when (callLogEntry.type) {
            CallLogbookEntryType.MISSED -> R.drawable.orange_round
            else -> R.drawable.dark_gray_round
        }

    private fun determineCallLogEntryTitle(callLogEntryType: CallLogbookEntryType): Int =
        when (callLogEntryType) {
            CallLogbookEntryType.MISSED -> R.string.intercom_log_missed_visitor_text
            CallLogbookEntryType.ACCEPTED -> R.string.intercom_log_call_answered_text
            CallLogbookEntryType.REJECTED -> R.string.intercom_log_call_rejected_text
            CallLogbookEntryType.OPENED -> R.string.intercom_log_door_opened_text
        }

    /**
     * Only DND and ANSWERED_ELSEWHERE have reason text. Any other reason maps to R.string.empty.
     */
    private fun determineReason(reason: ReasonType): Int =
        when (reason) {
            ReasonType.DND -> R.string.intercom_log_reason_dnd_text
            ReasonType.ANSWERED_ELSEWHERE -> R.string.intercom_log_reason_answered_elsewhere_text
            else -> R.string.empty
        }

    fun mapCallLogEntriesToUiModel(
        callLogEntry: List<CallLogEntry>,
        timeUtil: TimeUtil
    ): List<CallLogUiModel> =
        callLogEntry.map {
            // The arguments are positional, so their order must match CallLogUiModel's
            // constructor. The raw timestamp is kept next to the formatted one, and imagePaths is
            // passed as the entry holds it.
            CallLogUiModel(
                determineCallLogEntryTitle(it.type),
                it.deviceDescription.toString(),
                it.timestamp,
                timeUtil.formatDateTime(it.timestamp),
                determineCallLogEntryIcon(it.type),
                determineCallLogEntryIconBackground(it),
                it.imagePaths,
                determineReason(it.reason)
            )
        }
}
