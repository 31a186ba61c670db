package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.interactor.UserInteractorImpl
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x22 : Function2<Scope, a_2, UserInteractor> {

	override fun invoke(scope: Scope, it: a_2): UserInteractor {
		return UserInteractorImpl(
			scope.h(ResidentialDataStore::class, null, null),
			scope.h(UserService::class, null, null)
		)
	}
}
