/*
 * Koin definition that binds the PushMessageParser type to a new RemotePushMessageParser, so code
 * that resolves PushMessageParser receives the remote implementation.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.push.PushMessageParser
import com.telnolor.kone.residential.push.RemotePushMessageParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x5 : Function2<Scope, DefinitionParameters, PushMessageParser> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PushMessageParser =
            RemotePushMessageParser()
}
