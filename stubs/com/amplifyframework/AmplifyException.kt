/*
 * Stand-in for Amplify's base exception (Amplify can't be had here): message, cause and a suggestion.
 */
package com.amplifyframework

open class AmplifyException(message: String, cause: Throwable?, val recoverySuggestion: String) : Exception(message, cause)
