/*
 * Answers requests for CallLogCleaner with a LogoutManagerImpl, which takes ten dependencies, all
 * resolved from the scope when invoke runs: session and email storage, the database, app state,
 * the push manager and SIP push provider, the SIP and notification controllers, the auth manager
 * and the migration interactor.
 */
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
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x2 : Function2<Scope, DefinitionParameters, CallLogCleaner> {

  override fun invoke(scope: Scope, it: DefinitionParameters): CallLogCleaner {
    // Every argument is resolved before the constructor runs, so one missing definition makes the
    // whole creation fail; the order must follow LogoutManagerImpl's parameter list.
    return LogoutManagerImpl(
      scope.get(SessionStorage::class, null, null),
      scope.get(AppDatabase::class, null, null),
      scope.get(AppStateInteractor::class, null, null),
      scope.get(PushManager::class, null, null),
      scope.get(SipPushProviderInteractor::class, null, null),
      scope.get(SipController::class, null, null),
      scope.get(NotificationController::class, null, null),
      scope.get(EmailStorage::class, null, null),
      scope.get(AuthManager::class, null, null),
      scope.get(MigrationInteractor::class, null, null),
    )
  }
}
