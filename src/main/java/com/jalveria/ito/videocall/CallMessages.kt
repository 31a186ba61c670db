package com.jalveria.ito.videocall

/** The call screens' messages (string resources). */
object CallMessages {
    val DECLINED = R.string.call_declined
    val ERROR = R.string.call_error
    val SCREENSHOT_TAKEN = R.string.call_screenshot_taken
    val SCREENSHOT = R.string.call_screenshot
    val ENDED = R.string.call_ended
    val CALL_END = R.string.call_end
    val DESTINATION_FLOOR = R.string.call_destination_floor
    val failureReasonUnknown = R.string.call_failure_reason_unknown
    val failureReasonUnknownSipAccount = R.string.call_failure_reason_unknown_sip_account
}
