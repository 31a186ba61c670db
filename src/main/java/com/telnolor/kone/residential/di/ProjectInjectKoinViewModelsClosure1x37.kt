package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.feedback.FeedbackViewModel
import com.telnolor.kone.residential.ui.feedback.UserAndDeviceInformationInteractor
import com.telnolor.kone.residential.ui.feedback.interactor.FeedbackInteractor
import com.jalveria.ito.core.logging.firebase.EventTracker
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x37 : Function2<Scope, a_2, FeedbackViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): FeedbackViewModel =
        FeedbackViewModel(
            feedbackInteractor = scope.h(FeedbackInteractor::class, null, null),
            eventTracker = scope.h(EventTracker::class, null, null),
            userAndDeviceInformationInteractor = scope.h(UserAndDeviceInformationInteractor::class, null, null)
        )
}
