/*
 * Enumerates three features; ordinals follow declaration order, with VIDEO_CALL as 0.
 */
package com.jalveria.ito.core.tochange

enum class Feature {
    VIDEO_CALL,
    ACCESS,
    ELEVATOR
}
