/*
 * Runs a feedback form screen. It loads the form definition and the user and device data as
 * LiveData, maps the form into a UI model held in observable fields, and collects the smiley, the
 * chain of categories, the checkboxes and the comment. It then builds a response and sends it on a
 * background coroutine. The view state moves from in progress to idle once loading is done, and to
 * sent after a successful send; load and send errors are emitted through onNetworkError. Fields
 * read from feedbackFormDefinition.value are null if the form has not loaded.
 */
package com.telnolor.kone.residential.ui.feedback

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import com.google.gson.GsonBuilder
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.base.utilities.Status
import com.telnolor.base.utilities.resource.Resource
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.feedback.interactor.FeedbackInteractor
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.model.feedback.FeedbackFormDefinition
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.core.Logger

class FeedbackViewModel(private val feedbackInteractor: FeedbackInteractor,
                        private val eventTracker: EventTracker,
                        private val userAndDeviceInformationInteractor: UserAndDeviceInformationInteractor) :
    BaseViewModel() {
    /**
     * View state values run from 0 to 2. The smiley button ids start at 10, so they never overlap
     * them; onSmileySelected expects one of these ids.
     */
    companion object {
        const val VIEW_STATE_IN_PROGRESS = 0
        const val VIEW_STATE_IDLE = 1
        const val VIEW_STATE_SENT = 2
        const val BUTTON_SMILEY_HAPPY = 10
        const val BUTTON_SMILEY_NEUTRAL = 11
        const val BUTTON_SMILEY_UNHAPPY = 12
    }

    /**
     * Starts in progress, so the screen shows the loading state until the first Resource arrives.
     */
    private val viewState = ObservableInt(VIEW_STATE_IN_PROGRESS)
    val progressText = ObservableField(R.string.fragment_user_feedback_progress_loading_data)

    val userFeedbackModel: ObservableField<FeedbackUiModel> =
        ObservableField()

    /**
     * Every emission of the form flow passes through handle. The LiveData holds the definition
     * only for SUCCESS and null for LOADING and ERROR. Because asLiveData collects only while
     * observed, the value stays null until an observer is active.
     */
    val feedbackFormDefinition: LiveData<FeedbackFormDefinition?> =
        feedbackInteractor.loadFeedbackForm().asLiveData(Dispatchers.IO).map {
            handle(it)
        }

    /**
     * Read through .value by determineViewModelState, convertUiModelToDomainModel and
     * showUserAndDeviceDataDialog. While its status is LOADING, the progress state stays up.
     */
    val userAndDeviceData = userAndDeviceInformationInteractor.loadUserDataAndDeviceData().asLiveData(Dispatchers.IO)

    val navigateToHome = SingleLiveEvent<Unit>()

    val onNetworkError = SingleLiveEvent<String>()

    val copyToClipboard = SingleLiveEvent<String>()

    val openDialogForCopyingUserConfigurations = SingleLiveEvent<String>()

    val selectActionLabel = ObservableField("")
    val commentContent = ObservableField("")
    val showSelectDialog =
        SingleLiveEvent<FeedbackEvent.ShowSelectionDialog<FeedbackUiModel.Selection>>()

    /**
     * Ordered chain of category choices, one entry per level of nested selection; the first entry
     * is created from the root selection alone.
     */
    val selectedCategories = ObservableArrayList<FeedbackUiModel.Choice>()

    /**
     * Updates the view state before branching on status. On success it maps the form into the UI
     * model, seeds the category chain and copies the selection action into selectActionLabel. A
     * null error message is emitted as an empty string.
     */
    private fun handle(it: Resource<FeedbackFormDefinition>): FeedbackFormDefinition? {
        determineViewModelState(it)
        when (it.status) {
            Status.SUCCESS -> {
                userFeedbackModel.set(it.data?.let {
                    with(FeedbackFormMapper) { it.toUiModel() }
                })
                initialiseCategorySelection()
                selectActionLabel.set(userFeedbackModel.get()?.categorySection?.selectionAction)
                return it.data
            }
            Status.LOADING -> {
            }
            Status.ERROR -> {
                onNetworkError.setValue(it.message ?: "")
            }
        }
        return null
    }


    /**
     * A LOADING resource always shows progress. Otherwise the user and device data decides: if the
     * form is SUCCESS but that data is still LOADING, progress stays visible; any other status
     * hides it.
     */
    fun determineViewModelState(it: Resource<out Any>? = null) {
        if (it?.status == Status.LOADING) {
            showProgress()
            return
        }
        val userDeviceData = userAndDeviceData.value
        if (userDeviceData?.status == Status.LOADING) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun hideProgress() {
        viewState.set(VIEW_STATE_IDLE)
    }


    /**
     * Seeds only an empty chain, so a repeated SUCCESS emission does not add a second root entry.
     */
    private fun initialiseCategorySelection() {
        userFeedbackModel.get()?.categorySection?.selection?.let { firstCategory ->
            if (selectedCategories.isEmpty()) {
                selectedCategories.add(
                    FeedbackUiModel.Choice(
                        firstCategory
                    )
                )
            }
        }
    }

    /**
     * Callback from the selection dialog; an index outside parent.options throws. If parent
     * already has an entry, that entry and every later one are removed before the new choice is
     * added. Example: [Choice(root)], pick option 2 of root gives [Choice(root, opt2)]; if opt2
     * has a sub-selection, its dialog opens, and picking option 0 gives [Choice(root, opt2),
     * Choice(sub, opt0)].
     */
    private fun onCategorySelected(index: Int, parent: FeedbackUiModel.Selection) {
        val chosen = parent.options[index]
        val selectedElement = selectedCategories.find { it.selection == parent }
        if (selectedElement != null) {
            val indexOf = selectedCategories.indexOf(selectedElement)
            removeAllAfter(selectedCategories, indexOf)
        }
        selectedCategories.add(FeedbackUiModel.Choice(parent, chosen))
        return chosen.selection?.let {
            startSelectionProcessFor(it)
        } ?: Unit
    }

    fun getViewState(): ObservableInt {
        return viewState
    }

    fun onCancelPressed() {
        eventTracker.track(EventTracker.AnalyticsEvent.Cancelled())
        navigateToHome.call()
    }

    /**
     * Uses postValue for both events, so it can be called from any thread.
     */
    fun onCopyUserDataClicked(customerConfiguration: String) {
        copyToClipboard.postValue(customerConfiguration)
        viewEvent.postValue(
            UiEvent.ShowSnackbar(R.string.fragment_phone_settings_userData_copied_text)
        )
    }

    /**
     * Builds the response snapshot on the calling thread, before the coroutine starts.
     * Transmission runs on Dispatchers.Default in GlobalScope, so it outlives the ViewModel.
     */
    fun onSendPressed() {
        showProgress(R.string.fragment_user_feedback_transmission_ongoing)
        val dataForTransmission = convertUiModelToDomainModel()
        Logger.info(dataForTransmission.toString())
        GlobalScope.launch(Dispatchers.Default) {
            transmitData(dataForTransmission)
        }
    }

    /**
     * For each known id exactly one flag ends up true; other ids leave the flags unchanged.
     * notifyChange is needed because mutating the held object does not trigger the ObservableField
     * by itself.
     */
    fun onSmileySelected(index: Int) {
        when (index) {
            BUTTON_SMILEY_HAPPY -> {
                userFeedbackModel.get()?.smileySection?.happySmileySelected = true
                userFeedbackModel.get()?.smileySection?.neutralSmileySelected = false
                userFeedbackModel.get()?.smileySection?.unhappySmileySelected = false
            }
            BUTTON_SMILEY_NEUTRAL -> {
                userFeedbackModel.get()?.smileySection?.happySmileySelected = false
                userFeedbackModel.get()?.smileySection?.neutralSmileySelected = true
                userFeedbackModel.get()?.smileySection?.unhappySmileySelected = false
            }
            BUTTON_SMILEY_UNHAPPY -> {
                userFeedbackModel.get()?.smileySection?.happySmileySelected = false
                userFeedbackModel.get()?.smileySection?.neutralSmileySelected = false
                userFeedbackModel.get()?.smileySection?.unhappySmileySelected = true
            }
        }
        userFeedbackModel.notifyChange()
    }

    fun openDetailsLink() {
        showUserAndDeviceDataDialog()
    }


    /**
     * The title joins the section's selection action and the selection label with a space, e.g.
     * action "Pick" and label "topic" give "Pick topic". onCategorySelected is passed as the
     * callback, so each pick feeds back into the chain.
     */
    fun startSelectionProcessFor(categorySelection: FeedbackUiModel.Selection) {
        showSelectDialog.setValue(
            FeedbackEvent.ShowSelectionDialog(
                "${userFeedbackModel.get()?.categorySection?.selectionAction} ${categorySelection.label}",
                categorySelection.options.map { option -> option.label },
                categorySelection,
                ::onCategorySelected
            )
        )
    }


    // Removes the element at index and every element after it
    private fun <T> removeAllAfter(list: ObservableArrayList<T>, index: Int) {
        // The loop count is fixed at list.size - index, and each pass removes at the same index.
        // Example: size 4, index 1 removes three items, leaving one; index equal to size removes
        // nothing.
        if (index >= 0 && index <= list.size) {
            for (i in index until list.size) {
                list.removeAt(index)
            }
        }
    }

    /**
     * Ids come from the loaded form definition and values from the current UI state.
     */
    private fun convertUiModelToDomainModel(): UserFeedbackResponse {
        return UserFeedbackResponse(
            language = feedbackFormDefinition.value?.language,
            version = feedbackFormDefinition.value?.version,
            sentimentId = feedbackFormDefinition.value?.sentiment?.id,
            sentimentValue = userFeedbackModel.get()?.smileySection?.determineHappiness(),
            categoryId = feedbackFormDefinition.value?.categories?.id,
            categoryValue = determineCategoryValue(),
            commentId = feedbackFormDefinition.value?.comment?.id,
            commentValue = commentContent.get(),
            settingIds = createSettingsList(),
            userAndDeviceData = userAndDeviceData.value?.data
        )
    }

    /**
     * One key/selected pair per checkbox, in content order; the list is empty when there is no
     * model or checkbox section.
     */
    private fun createSettingsList(): List<Pair<String, Boolean>> {
        val settingsList = mutableListOf<Pair<String, Boolean>>()
        userFeedbackModel.get()?.checkBoxSection?.content?.forEach {
            settingsList.add(it.key to it.selected)
        }
        return settingsList
    }

    // Joins the values of all selected options with "."
    private fun determineCategoryValue(): String {
        val categorySelected = StringBuilder()
        selectedCategories.forEach { choice ->
            categorySelected.append(choice.option?.value).append(".")
        }
        if (categorySelected.endsWith(".")) {
            categorySelected.deleteCharAt(categorySelected.lastIndex)
        }
        return categorySelected.toString()
    }

    /**
     * Returns without showing anything when the data has not loaded or the resulting text is null
     * or empty. The interactor strips security-related fields before serialization.
     */
    private fun showUserAndDeviceDataDialog() {
        val data = userAndDeviceData.value?.data ?: return
        val userData = convertUserAndDeviceDataString(
            userAndDeviceInformationInteractor.removeSecurityRelatedDataFrom(data)
        )
        if (userData.isNullOrEmpty()) {
            return
        }
        showUserDataDialog(userData)
    }

    private fun showProgress(messageResId: Int = R.string.fragment_user_feedback_progress_loading_data) {
        progressText.set(messageResId)
        viewState.set(VIEW_STATE_IN_PROGRESS)
    }

    private fun showUserDataDialog(customerConfiguration: String) {
        openDialogForCopyingUserConfigurations.postValue(customerConfiguration)
    }

    /**
     * Serializes to pretty-printed JSON and removes the class's simple name if the text starts
     * with it; returns null only when the class has no simple name.
     */
    private fun convertUserAndDeviceDataString(userAndDeviceData: UserAndDeviceDataModel): String? {
        val data = userAndDeviceData.toJson()
        return UserAndDeviceDataModel::class.simpleName?.let { data.removePrefix(it) }
    }

    private fun UserAndDeviceDataModel.toJson(): String {
        val gsonPretty = GsonBuilder().setPrettyPrinting().create()
        return gsonPretty.toJson(this)
    }

    /**
     * On success it tracks the event, then sets idle and finally sent. On failure it logs, tracks
     * the failure and posts the error text with postValue, since this runs off the main thread.
     */
    internal suspend fun transmitData(dataForTransmission: UserFeedbackResponse) {
        try {
            feedbackInteractor.sendFeedback(dataForTransmission)
            eventTracker.track(EventTracker.AnalyticsEvent.FeedbackSucceeded())

            hideProgress()
            feedbackFormDefinition.value?.successMessage?.label
            viewState.set(VIEW_STATE_SENT)
        } catch (error: Exception) {
            Logger.error(error)
            trackFeedbackSendFailEvent(error)
            onNetworkError.postValue(error.toString())
        }
    }

    /**
     * Classifies the exception under the "feedback_send_fail" tag and uses an empty string when
     * the exception has no message.
     */
    private fun trackFeedbackSendFailEvent(it: Exception) {
        eventTracker.track(
            EventTracker.AnalyticsEvent.FeedbackSendFailed(
                EventReasonContainer(
                    EventReasonSource.fromException(it, "feedback_send_fail"),
                    EventTracker.AnalyticsEvent.ErrorClassifier.classify(it, "feedback_send_fail"),
                    it.message ?: ""
                )
            )
        )
    }

}
