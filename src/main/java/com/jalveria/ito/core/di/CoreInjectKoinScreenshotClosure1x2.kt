/*
 * Supplies a String definition: the flow folder path that ScreenshotPathProvider derives from the
 * Context resolved in the calling scope, ignoring any definition parameters.
 */
package com.jalveria.ito.core.di

import android.content.Context
import com.jalveria.ito.core.interactors.output.ScreenshotPathProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinScreenshotClosure1x2 : (Scope, DefinitionParameters) -> String {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): String =
        ScreenshotPathProvider.getFlowFolderPath(scope.get<Context>())
}
