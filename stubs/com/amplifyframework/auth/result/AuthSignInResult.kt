/*
 * Stand-in for Amplify's sign-in result (Amplify can't be had here): whether the sign-in is complete.
 */
package com.amplifyframework.auth.result

class AuthSignInResult(val isSignInComplete: Boolean)
