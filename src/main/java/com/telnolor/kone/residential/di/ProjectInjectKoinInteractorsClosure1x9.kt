/*
 * Koin factory that constructs a VoipPushEventLogger around one dependency resolved from the scope
 * and leaves the definition parameters unread.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.push.VoipPushEventLogger

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x9 : Function2<Scope, DefinitionParameters, VoipPushEventLogger> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): VoipPushEventLogger =
        VoipPushEventLogger(scope.get())
}
