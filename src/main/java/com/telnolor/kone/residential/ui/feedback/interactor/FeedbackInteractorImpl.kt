package com.telnolor.kone.residential.ui.feedback.interactor

import com.google.gson.JsonObject
import com.telnolor.base.utilities.resource.Resource
import com.telnolor.kone.residential.ui.feedback.UserFeedbackResponse
import com.jalveria.ito.core.api.service.FeedbackService
import com.jalveria.ito.core.network.model.feedback.FeedbackAnswer
import com.jalveria.ito.core.network.model.feedback.FeedbackFormDefinition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.core.Logger
import java.util.Locale

/**
 * The default locale is read once, when the object is built, so a later change to the system
 * default does not reach an existing instance.
 */
class FeedbackInteractorImpl(
    private val feedbackService: FeedbackService,
    private val locale: Locale = Locale.getDefault()
) : FeedbackInteractor {

    /**
     * The flow is cold: each collector triggers a new request and first sees a loading resource,
     * then a success or an error.
     */
    override fun loadFeedbackForm(): Flow<Resource<FeedbackFormDefinition>> = flow {
        emit(Resource.loading(null))
        try {
            // Language tags use hyphens, e.g. a German-Swiss locale yields "de-CH".
            val userLanguage = locale.toLanguageTag()
            val feedbackForm = feedbackService.getFeedbackForm(userLanguage)
            emit(Resource.success(data = feedbackForm.toDomainModel()))
        } catch (e: Exception) {
            Logger.error(e)
            // A failure in the request or the mapping ends the flow with an error resource holding
            // the exception's string form, instead of throwing to the collector.
            emit(Resource.error(data = null, message = "$e"))
        }
    }

    /**
     * Nothing is caught here, so a failure in submitFeedback reaches the caller.
     */
    override suspend fun sendFeedback(dataForTransmission: UserFeedbackResponse) {
        // When userAndDeviceData is null, both the device and the user parts are passed on as
        // null.
        val deviceInfo = dataForTransmission.userAndDeviceData?.deviceAndSipInformation
        val userData = dataForTransmission.userAndDeviceData?.userData
        val feedbackData = dataForTransmission.createFeedbackData()
        val feedbackAnswer = FeedbackAnswer(deviceInfo, feedbackData, userData)
        Logger.log(feedbackAnswer.toString())
        feedbackService.submitFeedback(feedbackAnswer)
    }

    /**
     * Builds a flat object keyed by the form's own ids, writing an id/value pair only when both
     * are non-null. E.g. categoryId "c1" with value "x" and no comment gives {"c1":"x"}. Gson
     * replaces an existing key, so setting pairs, which are added last, override any earlier entry
     * with the same id.
     */
    private fun UserFeedbackResponse.createFeedbackData(): JsonObject {
        val feedbackData = JsonObject()
        if (categoryId != null && categoryValue != null) {
            feedbackData.addProperty(categoryId, categoryValue)
        }
        if (commentId != null && commentValue != null) {
            feedbackData.addProperty(commentId, commentValue)
        }
        if (language != null) {
            feedbackData.addProperty("language", language)
        }
        if (sentimentId != null && sentimentValue != null) {
            feedbackData.addProperty(sentimentId, sentimentValue)
        }
        if (version != null) {
            feedbackData.addProperty("version", version)
        }
        settingIds.forEach {
            feedbackData.addProperty(it.first, it.second)
        }
        return feedbackData
    }

    /**
     * Rebuilds the form from the service response, mapping each nested part that is present and
     * leaving absent ones null; label, language and version pass through unchanged.
     */
    private fun FeedbackFormDefinition.toDomainModel(): FeedbackFormDefinition {
        return FeedbackFormDefinition(
                categories = categories?.toDomainModel(),
                comment = comment?.toDomainModel(),
                detailsLink = detailsLink?.toDomainModel(),
                information = information?.toDomainModel(),
                label = label,
                language = language,
                sentiment = sentiment?.toDomainModel(),
                settings = settings?.toDomainModel(),
                successMessage = successMessage?.toDomainModel(),
                version = version
        )
    }

    /**
     * selectAction is non-null here, while selection may be absent.
     */
    private fun FeedbackFormDefinition.Categories.toDomainModel(): FeedbackFormDefinition.Categories {
        return FeedbackFormDefinition.Categories(
                id = id,
                label = label,
                selectAction = selectAction.toDomainModel(),
                selection = selection?.toDomainModel()
        )
    }

    private fun FeedbackFormDefinition.Comment.toDomainModel(): FeedbackFormDefinition.Comment {
        return FeedbackFormDefinition.Comment(
                id = id,
                label = label,
                maxCharacters = maxCharacters
        )
    }

    private fun FeedbackFormDefinition.DetailsLink.toDomainModel(): FeedbackFormDefinition.DetailsLink {
        return FeedbackFormDefinition.DetailsLink(
                label = label
        )
    }

    private fun FeedbackFormDefinition.Information.toDomainModel(): FeedbackFormDefinition.Information {
        return FeedbackFormDefinition.Information(
                label = label
        )
    }

    private fun FeedbackFormDefinition.Sentiment.toDomainModel(): FeedbackFormDefinition.Sentiment {
        return FeedbackFormDefinition.Sentiment(
                choices = choices?.map { it.toDomainModel() },
                id = id,
                label = label
        )
    }

    private fun FeedbackFormDefinition.SelectAction.toDomainModel(): FeedbackFormDefinition.SelectAction {
        return FeedbackFormDefinition.SelectAction(
                label = label
        )
    }

    /**
     * The nullable receiver keeps absent selections null. Option maps its own selection through
     * this function too, so selections can nest to any depth through options.
     */
    private fun FeedbackFormDefinition.Selection?.toDomainModel(): FeedbackFormDefinition.Selection? {
        return this?.let {
            FeedbackFormDefinition.Selection(
                    label = it.label,
                    options = it.options.map { option -> option.toDomainModel() }
            )
        }
    }

    private fun FeedbackFormDefinition.Option.toDomainModel(): FeedbackFormDefinition.Option {
        return FeedbackFormDefinition.Option(
                label = label,
                selection = selection.toDomainModel(),
                value = value
        )
    }

    private fun FeedbackFormDefinition.Settings.toDomainModel(): FeedbackFormDefinition.Settings {
        return FeedbackFormDefinition.Settings(
                checkboxes = checkboxes?.map { it.toDomainModel() },
                label = label
        )
    }

    private fun FeedbackFormDefinition.Checkboxe.toDomainModel(): FeedbackFormDefinition.Checkboxe {
        return FeedbackFormDefinition.Checkboxe(
                id = id,
                label = label
        )
    }

    private fun FeedbackFormDefinition.SuccessMessage.toDomainModel(): FeedbackFormDefinition.SuccessMessage {
        return FeedbackFormDefinition.SuccessMessage(
                label = label
        )
    }

    private fun FeedbackFormDefinition.Choice.toDomainModel(): FeedbackFormDefinition.Choice {
        return FeedbackFormDefinition.Choice(
                label = label,
                value = value
        )
    }
}
