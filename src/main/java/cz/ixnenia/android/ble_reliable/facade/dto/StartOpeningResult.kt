/*
 * Outcomes of startOpening: newly started, already in progress, or terminated.
 */
package cz.ixnenia.android.ble_reliable.facade.dto

enum class StartOpeningResult {
    STARTED_OPENING, ALREADY_OPENING, TERMINATED
}
