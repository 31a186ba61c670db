/*
 * Wires the network layer into a Koin module: two qualified OkHttpClient singletons feed one
 * qualified NewRetrofitServiceFactory, and each service interface is a singleton taken from that
 * factory. Asking for any service first builds the factory, which builds both clients through
 * HttpClientFactory. Qualifier strings must match between registration and every lookup, including
 * those in the nameplate and feedback definitions.
 */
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
import com.jalveria.ito.core.api.HttpClientFactory
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named

// Registers the HTTP clients, the service factory and the network services as singletons.
internal object CoreInjectKoinServicesClosure : Function1<Module, Unit> {

    override fun invoke(scope: Module) {

        // The qualifier is the simple class name, "OkHttpClient", and the factory lookup below
        // rebuilds it the same way.
        scope.single<OkHttpClient>(
            named(OkHttpClient::class.java.simpleName),
            createdAtStart = false,
            override = false) { get<HttpClientFactory>().createHttpClient() }
        // This is the unauthenticated client. Its distinct name keeps it apart from the first,
        // because override = false rejects a second definition with the same type and name.
        scope.single<OkHttpClient>(
            named("unauthorizedHttpClient"),
            createdAtStart = false,
            override = false) { get<HttpClientFactory>().createHttpClient(withAuthentication = false) }
        scope.single<NewRetrofitServiceFactory>(
            named("serviceFactory"),
            createdAtStart = false,
            override = false) {
                // The arguments are positional, with the authenticated client first and the
                // unauthenticated one second. Swapping the qualifiers would swap which client each
                // parameter receives.
                NewRetrofitServiceFactory(get(named(OkHttpClient::class.java.simpleName)), get(named("unauthorizedHttpClient")))
            }
        scope.single<UserService> { get<NewRetrofitServiceFactory>(named("serviceFactory")).getUserService() }
        scope.single<AppIdService> { get<NewRetrofitServiceFactory>(named("serviceFactory")).getAppIdService() }
        scope.single<LiftCallApi> { get<NewRetrofitServiceFactory>(named("serviceFactory")).getElevatorService() }
        scope.single<BulletinService> { get<NewRetrofitServiceFactory>(named("serviceFactory")).getBulletinService() }
        scope.single<NameplateService>(definition = NameplateServiceDefinition)
        scope.single<FeedbackService>(definition = FeedbackServiceDefinition)
        scope.single<SettingsService> { get<NewRetrofitServiceFactory>(named("serviceFactory")).getSettingsService() }
        scope.single<HelpService> { get<NewRetrofitServiceFactory>(named("serviceFactory")).getHelpService() }
        scope.single<MigrationService> { get<NewRetrofitServiceFactory>(named("serviceFactory")).getMigrationService() }
    }
}
