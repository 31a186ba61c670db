/*
 * Stand-in for Amplify's Kotlin entry point (Amplify can't be had here): Auth, the Kotlin auth facade.
 */
package com.amplifyframework.kotlin.core

import com.amplifyframework.kotlin.auth.KotlinAuthFacade

object Amplify {
    val Auth = KotlinAuthFacade()
}
