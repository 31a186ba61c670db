/*
 * Builds the MediaRefresher from the Context and the screenshot folder path, both looked up in the
 * calling Koin scope.
 */
package com.jalveria.ito.core.di

import android.content.Context
import com.jalveria.ito.core.interactors.output.MediaRefresher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoreInjectKoinScreenshotClosure1x1 : (Scope, DefinitionParameters) -> MediaRefresher {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaRefresher {
        val context = scope.get<Context>()
        // The qualifier selects the String bound under this name, and the lookup throws if no such
        // definition is registered.
        val qualifier = named("pathToScreenshots")
        val path = scope.get<String>(qualifier)
        return MediaRefresher(context, path)
    }
}
