package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.interactors.impl.LogoutManagerImpl
import com.telnolor.kone.residential.push.PushManager
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.interactors.CallLogCleaner
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.login.data.EmailStorage
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x2 : Function2<Scope, a_2, CallLogCleaner> {

  override fun invoke(scope: Scope, it: a_2): CallLogCleaner {
    return LogoutManagerImpl(
      scope.h(SessionStorage::class, null, null),
      scope.h(AppDatabase::class, null, null),
      scope.h(AppStateInteractor::class, null, null),
      scope.h(PushManager::class, null, null),
      scope.h(SipPushProviderInteractor::class, null, null),
      scope.h(SipController::class, null, null),
      scope.h(NotificationController::class, null, null),
      scope.h(EmailStorage::class, null, null),
      scope.h(AuthManager::class, null, null),
      scope.h(MigrationInteractor::class, null, null),
    )
  }
}
