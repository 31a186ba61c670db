/*
 * Declares how feedback screens load a feedback form as a stream of resource states and submit a
 * user's completed feedback.
 */
package com.telnolor.kone.residential.ui.feedback.interactor

import com.telnolor.base.utilities.resource.Resource
import com.telnolor.kone.residential.ui.feedback.UserFeedbackResponse
import com.jalveria.ito.core.network.model.feedback.FeedbackFormDefinition
import kotlinx.coroutines.flow.Flow

interface FeedbackInteractor {
    suspend fun sendFeedback(dataForTransmission: UserFeedbackResponse)
    fun loadFeedbackForm(): Flow<Resource<FeedbackFormDefinition>>
}
