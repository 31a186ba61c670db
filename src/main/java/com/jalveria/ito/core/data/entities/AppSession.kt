/*
 * Session state: an optional user id, a validity flag defaulting to false, and required user data.
 */
package com.jalveria.ito.core.data.entities

import com.telnolor.base.data.entities.UserData

data class AppSession(val currentUserId: Int? = null, val isValid: Boolean = false,val userData: UserData)
