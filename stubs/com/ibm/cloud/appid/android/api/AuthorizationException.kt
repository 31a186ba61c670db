/*
 * Stand-in for IBM App ID's authorization error (App ID can't be had here): why a sign-in was refused.
 */
package com.ibm.cloud.appid.android.api

class AuthorizationException(message: String) : Exception(message)
