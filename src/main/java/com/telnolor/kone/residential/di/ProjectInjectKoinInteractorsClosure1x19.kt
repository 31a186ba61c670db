/*
 * Supplies the NameplateInteractor as a NameplateInteractorImpl built from a ResidentialDataStore
 * and a NameplateService.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractor
import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractorImpl
import com.jalveria.ito.core.api.service.NameplateService
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x19 : Function2<Scope, DefinitionParameters, NameplateInteractor> {

  /**
   * Each scope.get passes no qualifier and no parameters, so Koin looks up the default definition
   * of that type and throws if none is registered; the DefinitionParameters argument is unused.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters): NameplateInteractor {
    return NameplateInteractorImpl(
      scope.get(ResidentialDataStore::class, null, null),
      scope.get(NameplateService::class, null, null)
    )
  }
}
