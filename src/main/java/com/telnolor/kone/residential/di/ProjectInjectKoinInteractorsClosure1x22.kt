/*
 * Creates the UserInteractor as a UserInteractorImpl from a ResidentialDataStore and a UserService
 * resolved in the scope; UserService is also what ProjectInjectKoinInteractorsClosure1x26 passes
 * to UserAndDeviceInformationInteractor.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.interactor.UserInteractorImpl
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x22 : Function2<Scope, DefinitionParameters, UserInteractor> {

	/**
	 * Fails with Koin's lookup error if either type has no definition.
	 */
	override fun invoke(scope: Scope, it: DefinitionParameters): UserInteractor {
		return UserInteractorImpl(
			scope.get(ResidentialDataStore::class, null, null),
			scope.get(UserService::class, null, null)
		)
	}
}
