/*
 * Stand-in for Amplify's entry point (Amplify can't be had here): the app adds the Cognito auth plugin
 * (stand-in) and configures it; Auth is that plugin afterwards.
 */
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin

object Amplify {
    private var added: AWSCognitoAuthPlugin? = null
    private var configured = false

    @JvmStatic fun addPlugin(plugin: AWSCognitoAuthPlugin) {
        if (configured) throw AmplifyException("Amplify is already configured.", null, "Add plugins before configure().")
        added = plugin
    }

    @JvmStatic fun configure(context: Context) {
        if (configured) throw AmplifyException("The client issued a subsequent call to `Amplify.configure` after the first had already succeeded.", null, "Be sure to only call Amplify.configure once")
        configured = true
    }

    @JvmStatic val Auth: AWSCognitoAuthPlugin
        get() = added?.takeIf { configured } ?: throw IllegalStateException("Tried to get a default plugin but there are no plugins added.")
}
