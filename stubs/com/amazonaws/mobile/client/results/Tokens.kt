/*
 * Stand-in for AWSMobileClient's token results (AWS Cognito can't be had here): the user-pool tokens that
 * the backend stand-in issued at sign-in or refresh.
 */
package com.amazonaws.mobile.client.results

import java.util.Date

class Token(val tokenString: String, val expiration: Date)

class Tokens(val accessToken: Token, val idToken: Token, val refreshToken: Token)
