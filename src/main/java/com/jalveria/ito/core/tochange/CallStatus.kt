package com.jalveria.ito.core.tochange

/** The video call's status shown by the call screen. */
sealed class CallStatus {
    object Idle : CallStatus()
}
