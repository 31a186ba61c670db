/*
 * Builds a BannerViewModel by resolving the NotificationController from the given Koin scope; the
 * definition parameters are ignored, and resolution fails if no controller is registered.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.banner.BannerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BannerViewModelDefinition : Function2<Scope, DefinitionParameters, BannerViewModel> {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): BannerViewModel =
        BannerViewModel(scope.get<NotificationController>())
}
