/*
 * Provides BackgroundWorkInteractor by building UserDataManagerImpl from eight dependencies taken
 * from the Koin scope: UserService, ResidentialDataStore, AccountStatusRemoteSource,
 * SipPushProviderInteractor, AppStateInteractor, NotificationController, EventTracker and
 * LogoutReasonStorage.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.interactors.AccountStatusRemoteSource
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.interactors.impls.UserDataManagerImpl
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x24 : Lambda<BackgroundWorkInteractor>(2),
    Function2<Scope, DefinitionParameters, BackgroundWorkInteractor> {
    /**
     * Arguments are positional, so their order must match UserDataManagerImpl's constructor. Each
     * one is looked up unqualified and resolved left to right, so the first missing definition in
     * that order is the one Koin reports.
     */
    override fun invoke(
        scope: Scope,
        sheetDefinition: DefinitionParameters
    ): BackgroundWorkInteractor = UserDataManagerImpl(
        scope.get<UserService>(UserService::class, null, null),
        scope.get<ResidentialDataStore>(ResidentialDataStore::class, null, null),
        scope.get<AccountStatusRemoteSource>(AccountStatusRemoteSource::class, null, null),
        scope.get<SipPushProviderInteractor>(SipPushProviderInteractor::class, null, null),
        scope.get<AppStateInteractor>(AppStateInteractor::class, null, null),
        scope.get<NotificationController>(NotificationController::class, null, null),
        scope.get<EventTracker>(EventTracker::class, null, null),
        scope.get<LogoutReasonStorage>(LogoutReasonStorage::class, null, null)
    )
}
