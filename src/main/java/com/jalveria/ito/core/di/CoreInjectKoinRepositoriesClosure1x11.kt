/*
 * Builds the AppStateInteractor by resolving its seven collaborators from the Koin scope, each
 * looked up by class with no qualifier.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.BatterySavingModeHelper
import com.jalveria.ito.core.tochange.FeatureInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.core.tochange.PermissionHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x11 : (Scope, DefinitionParameters) -> AppStateInteractor {
  /**
   * Every lookup needs an unnamed definition of that type in a loaded module, and a missing one
   * makes Koin throw when this object is first requested. The incoming parameters are not used.
   */
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
  ): AppStateInteractor = AppStateInteractor(
      sessionStorage = scope.get(SessionStorage::class, null, null),
      dataStorage = scope.get(ResidentialDataStore::class, null, null),
      permissionHandler = scope.get(PermissionHandler::class, null, null),
      featureInteractor = scope.get(FeatureInteractor::class, null, null),
      batterySavingModeHelper = scope.get(BatterySavingModeHelper::class, null, null),
      logoutReasonStorage = scope.get(LogoutReasonStorage::class, null, null),
      migrationInteractor = scope.get(MigrationInteractor::class, null, null)
  )
}
