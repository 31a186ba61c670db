package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.feedback.interactor.FeedbackInteractor
import com.telnolor.kone.residential.ui.feedback.interactor.FeedbackInteractorImpl
import com.jalveria.ito.core.api.service.FeedbackService
import java.util.Locale
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x25 : Function2<Scope, a_2, FeedbackInteractor> {

	override fun invoke(scope: Scope, it: a_2): FeedbackInteractor {
		return FeedbackInteractorImpl(
			scope.h(FeedbackService::class, null, null),
			Locale.getDefault(),
		)
	}
}
