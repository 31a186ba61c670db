package com.telnolor.base.data.entities

/** The signed-in user, as the session stores it. */
data class UserData(val userName: String?)
