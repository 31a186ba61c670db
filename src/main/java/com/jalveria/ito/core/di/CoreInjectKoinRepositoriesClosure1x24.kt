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
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x24 : Lambda<BackgroundWorkInteractor>(2),
    Function2<Scope, a_2, BackgroundWorkInteractor> {
    override fun invoke(
        scope: Scope,
        sheetDefinition: a_2
    ): BackgroundWorkInteractor = UserDataManagerImpl(
        scope.h<UserService>(UserService::class, null, null),
        scope.h<ResidentialDataStore>(ResidentialDataStore::class, null, null),
        scope.h<AccountStatusRemoteSource>(AccountStatusRemoteSource::class, null, null),
        scope.h<SipPushProviderInteractor>(SipPushProviderInteractor::class, null, null),
        scope.h<AppStateInteractor>(AppStateInteractor::class, null, null),
        scope.h<NotificationController>(NotificationController::class, null, null),
        scope.h<EventTracker>(EventTracker::class, null, null),
        scope.h<LogoutReasonStorage>(LogoutReasonStorage::class, null, null)
    )
}
