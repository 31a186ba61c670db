/*
 * Koin definition that binds NotificationController to a NotificationHelper built from two
 * dependencies resolved by type from the scope. Code that asks for the controller therefore
 * receives this helper.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.notification2.NotificationHelper
import com.jalveria.ito.core.notification.NotificationController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x6 : Function2<Scope, DefinitionParameters, NotificationController> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): NotificationController =
            NotificationHelper(
                    scope.get(),
                    scope.get(),
            )
}
