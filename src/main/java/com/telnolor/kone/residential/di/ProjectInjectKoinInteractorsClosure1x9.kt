package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.push.VoipPushEventLogger

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x9 : Function2<Scope, a_2, VoipPushEventLogger> {
    override operator fun invoke(scope: Scope, parameters: a_2): VoipPushEventLogger =
        VoipPushEventLogger(scope.get())
}
