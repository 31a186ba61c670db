/*
 * How an opening was triggered, tap or touch, as an AccessLogEntry records it.
 */
package cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto

enum class OpeningType {
    TAP, TOUCH
}
