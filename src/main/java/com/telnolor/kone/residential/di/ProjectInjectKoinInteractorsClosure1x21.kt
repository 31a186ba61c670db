/*
 * Produces the BulletinInteractor as a BulletinInteractorImpl whose inputs, a ResidentialDataStore
 * and then a BulletinService, are fetched from the Koin scope at creation.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.home.bulletin.interactor.BulletinInteractor
import com.telnolor.kone.residential.ui.home.bulletin.interactor.BulletinInteractorImpl
import com.jalveria.ito.core.api.service.BulletinService
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x21 : Function2<Scope, DefinitionParameters, BulletinInteractor> {

  /**
   * Only the scope is used; the passed definition parameters play no part in the result.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters): BulletinInteractor {
    return BulletinInteractorImpl(
      scope.get(ResidentialDataStore::class, null, null),
      scope.get(BulletinService::class, null, null),
    )
  }
}
