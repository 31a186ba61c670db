package com.jalveria.ito.core.di

import com.jalveria.ito.core.elevator.LiftCallApi
import com.jalveria.ito.core.network.NewRetrofitServiceFactory
import com.jalveria.ito.core.api.service.AppIdService
import com.jalveria.ito.core.api.service.BulletinService
import com.jalveria.ito.core.api.service.FeedbackService
import com.jalveria.ito.core.api.service.HelpService
import com.jalveria.ito.core.api.service.MigrationService
import com.jalveria.ito.core.api.service.NameplateService
import com.jalveria.ito.core.api.service.SettingsService
import com.jalveria.ito.core.api.service.UserService
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named

// Registers the HTTP clients, the service factory and the network services as singletons.
internal object CoreInjectKoinServicesClosure : Function1<Module, Unit> {

    override fun invoke(scope: Module) {

        scope.single<OkHttpClient>(
            named(OkHttpClient::class.java.simpleName),
            createdAtStart = false,
            override = false,
            definition = CoreInjectKoinServicesClosure1x1
        )
        scope.single<OkHttpClient>(
            named("unauthorizedHttpClient"),
            createdAtStart = false,
            override = false,
            definition = CoreInjectKoinServicesClosure1x2
        )
        scope.single<NewRetrofitServiceFactory>(
            named("serviceFactory"),
            createdAtStart = false,
            override = false,
            definition = CoreInjectKoinServicesClosure1x3
        )
        scope.single<UserService>(definition = CoreInjectKoinServicesClosure1x4)
        scope.single<AppIdService>(definition = CoreInjectKoinServicesClosure1x5)
        scope.single<LiftCallApi>(definition = CoreInjectKoinServicesClosure1x6)
        scope.single<BulletinService>(definition = CoreInjectKoinServicesClosure1x7)
        scope.single<NameplateService>(definition = NameplateServiceDefinition)
        scope.single<FeedbackService>(definition = FeedbackServiceDefinition)
        scope.single<SettingsService>(definition = CoreInjectKoinServicesClosure1x10)
        scope.single<HelpService>(definition = CoreInjectKoinServicesClosure1x11)
        scope.single<MigrationService>(definition = CoreInjectKoinServicesClosure1x12)
    }
}
