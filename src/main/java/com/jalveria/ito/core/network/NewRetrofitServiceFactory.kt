/*
 * Builds two Retrofit instances that share one Gson converter factory and one extra call adapter
 * factory. One uses the default client and the API base URL; the other uses the client passed as
 * unauthorizedHttpClient and the flow base URL. Every getter except getAppIdService creates its
 * service from the first instance. Both base URLs pass through resolveUrl, so a backend.url system
 * property can swap their scheme and host.
 */
package com.jalveria.ito.core.network

import com.telnolor.base.utilities.network.WebSocketFactory
import com.jalveria.ito.core.elevator.LiftCallApi
import com.jalveria.ito.core.api.service.AppIdService
import com.jalveria.ito.core.api.service.BulletinService
import com.jalveria.ito.core.api.service.FeedbackService
import com.jalveria.ito.core.api.service.HelpService
import com.jalveria.ito.core.api.service.MigrationService
import com.jalveria.ito.core.api.service.NameplateService
import com.jalveria.ito.core.api.service.SettingsService
import com.jalveria.ito.core.api.service.UserService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class NewRetrofitServiceFactory(
    defaultHttpClient: OkHttpClient,
    unauthorizedHttpClient: OkHttpClient
) {
    private val defaultRetrofit: Retrofit
    private val appIdLoginRetrofit: Retrofit

    /**
     * resolveUrl is open and is called here, so an override runs before any subclass property is
     * initialized.
     */
    init {
        val builder = Retrofit.Builder()

        val apiUrl = "https://tools.vendor.example/api/v2.2/app/"
        builder
            .baseUrl(resolveUrl(apiUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(WebSocketFactory())

        // One builder is reused. build() copies its settings, so changing the client and base URL
        // afterwards leaves defaultRetrofit as it was built.
        builder.client(defaultHttpClient)
        defaultRetrofit = builder.build()

        builder.client(unauthorizedHttpClient).baseUrl(resolveUrl("https://tools.vendor.example/flow/"))
        appIdLoginRetrofit = builder.build()
    }

    /**
     * Each call returns a new proxy; the Retrofit instance and its client are shared.
     */
    private fun <S> createService(serviceClass: Class<S>): S {
        return defaultRetrofit.create(serviceClass)
    }

    /**
     * Built on the second instance, so relative paths such as appid/reset-password resolve below
     * the flow base URL.
     */
    open fun getAppIdService(): AppIdService = appIdLoginRetrofit.create(AppIdService::class.java)

    open fun getBulletinService(): BulletinService = createService(BulletinService::class.java)

    open fun getMigrationService(): MigrationService = createService(MigrationService::class.java)

    open fun getFeedbackService(): FeedbackService = createService(FeedbackService::class.java)

    open fun getHelpService(): HelpService = createService(HelpService::class.java)

    open fun getElevatorService(): LiftCallApi = createService(LiftCallApi::class.java)

    open fun getNameplateService(): NameplateService = createService(NameplateService::class.java)

    open fun getSettingsService(): SettingsService = createService(SettingsService::class.java)

    open fun getUserService(): UserService = createService(UserService::class.java)

    // The setting backend.url (scheme://host:port) takes the place of the scheme and host.
    open fun resolveUrl(url: String): String =
        System.getProperty("backend.url")?.let { url.replaceFirst(Regex("^https://[^/]+"), it) } ?: url
}
