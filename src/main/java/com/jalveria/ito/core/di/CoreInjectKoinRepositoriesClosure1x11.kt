package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.BatterySavingModeHelper
import com.jalveria.ito.core.tochange.FeatureInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.core.tochange.PermissionHandler
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x11 : (Scope, a_2) -> AppStateInteractor {
  override fun invoke(
      scope: Scope,
      parameters: a_2
  ): AppStateInteractor = AppStateInteractor(
      sessionStorage = scope.h(SessionStorage::class, null, null),
      dataStore = scope.h(ResidentialDataStore::class, null, null),
      permissionHandler = scope.h(PermissionHandler::class, null, null),
      featureInteractor = scope.h(FeatureInteractor::class, null, null),
      batterySavingModeHelper = scope.h(BatterySavingModeHelper::class, null, null),
      logoutReasonStorage = scope.h(LogoutReasonStorage::class, null, null),
      migrationInteractor = scope.h(MigrationInteractor::class, null, null)
  )
}
