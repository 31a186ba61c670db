/*
 * Holds a user's account details, all nullable, as a Parcelable so it can travel in Bundles and
 * Intents.
 */
package com.jalveria.ito.core.data.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountSettings (
            val email: String?,
            val name: String?,
            val phone: Phone?,
            val username: String?,
            val walkingsspeed: String?): Parcelable
