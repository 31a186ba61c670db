/*
 * Serves SipController requests with a ServiceController from this app's own package, not the core
 * service type ProjectInjectKoinInteractorsClosure1x17 produces, built around the Context in the
 * scope.
 */
package com.telnolor.kone.residential.di

import android.content.Context
import com.telnolor.kone.residential.ServiceController
import com.jalveria.ito.core.tochange.SipController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x20 : Function2<Scope, DefinitionParameters, SipController> {

  override fun invoke(scope: Scope, it: DefinitionParameters): SipController {
    return ServiceController(scope.get(Context::class, null, null))
  }
}
