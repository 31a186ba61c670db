/*
 * Builds a FeedbackViewModel by resolving its three collaborators from the Koin scope: the
 * feedback interactor, the event tracker and the user-and-device information interactor.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.feedback.FeedbackViewModel
import com.telnolor.kone.residential.ui.feedback.UserAndDeviceInformationInteractor
import com.telnolor.kone.residential.ui.feedback.interactor.FeedbackInteractor
import com.jalveria.ito.core.logging.firebase.EventTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x37 : Function2<Scope, DefinitionParameters, FeedbackViewModel> {

    /**
     * Caller parameters are ignored. Each dependency is fetched as its default unqualified
     * binding, so each of the three needs a definition in the scope for construction to succeed.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedbackViewModel =
        FeedbackViewModel(
            feedbackInteractor = scope.get(FeedbackInteractor::class, null, null),
            eventTracker = scope.get(EventTracker::class, null, null),
            userAndDeviceInformationInteractor = scope.get(UserAndDeviceInformationInteractor::class, null, null)
        )
}
