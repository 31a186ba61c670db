/*
 * Builds the FeedbackInteractor as a FeedbackInteractorImpl from the FeedbackService in the scope
 * and the JVM default locale.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.feedback.interactor.FeedbackInteractor
import com.telnolor.kone.residential.ui.feedback.interactor.FeedbackInteractorImpl
import com.jalveria.ito.core.api.service.FeedbackService
import java.util.Locale
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x25 : Function2<Scope, DefinitionParameters, FeedbackInteractor> {

	override fun invoke(scope: Scope, it: DefinitionParameters): FeedbackInteractor {
		return FeedbackInteractorImpl(
			scope.get(FeedbackService::class, null, null),
			Locale.getDefault(),
		)
	}
}
