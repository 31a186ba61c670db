/*
 * Declares suspend calls that submit feedback answers and fetch the feedback form definition.
 */
package com.jalveria.ito.core.api.service

import com.jalveria.ito.core.network.model.feedback.FeedbackAnswer
import com.jalveria.ito.core.network.model.feedback.FeedbackFormDefinition
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface FeedbackService {

    @POST("feedback")
    suspend fun submitFeedback(
        @Body feedbackAnswer: FeedbackAnswer,
    ): Response<Unit>

    /**
     * Returns the parsed body directly, so a non-2xx reply throws HttpException instead of
     * returning. The language goes in the Accept-Language header, for example "de".
     */
    @GET("feedbackFormDefinition")
    suspend fun getFeedbackForm(
        @Header("Accept-Language") acceptedLanguage: String,
    ): FeedbackFormDefinition

}
