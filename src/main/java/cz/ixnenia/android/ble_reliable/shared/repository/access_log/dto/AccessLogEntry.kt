/*
 * Mutable record of one access attempt: device, scan and opening times, outcome, state and opening
 * type. Lateinit fields throw if read before they are set; closedTime alone may stay null.
 */
package cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto

import cz.ixnenia.android.ble_reliable.facade.dto.State
import java.util.Date

class AccessLogEntry {
    var rowId: Long = 0
    lateinit var mac: String
    lateinit var deviceName: String
    lateinit var scannedTime: Date
    var closedTime: Date? = null
    lateinit var startOpeningTime: Date
    lateinit var endOpeningTime: Date
    var opened: Boolean = false
    lateinit var state: State
    lateinit var openingType: OpeningType
}
