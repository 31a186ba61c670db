package com.telnolor.base.session

import com.telnolor.base.data.entities.UserData

/** The signed-in user's session. */
interface SessionInteractor {
    suspend fun getUserData(): UserData?
}
