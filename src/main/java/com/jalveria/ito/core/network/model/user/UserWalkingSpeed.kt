/*
 * Three speed levels in declared order, so SLOW has ordinal 0 and FAST 2.
 */
package com.jalveria.ito.core.network.model.user

enum class UserWalkingSpeed {
    SLOW,
    MEDIUM,
    FAST
}
