package com.telnolor.kone.residential.ui.webView

import com.telnolor.kone.residential.ui.help.HelpPageInteractor
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.network.model.termsAndConditions.TermsAndConditionsModel
import com.jalveria.ito.core.viewmodel.BaseViewModel
import java.util.Locale

/**
 * Loads what the web page screen shows: the data privacy text and the terms of use (the backend's terms
 * and conditions, in the phone's language) as content, the tutorials and the FAQ as the links the help
 * page names. A failure reaches the screen as an exception, which shows its error dialog.
 */
class WebViewViewModel(
    private val helpPageInteractor: HelpPageInteractor,
    private val accountSettingsRepository: AccountSettingsRepository
) : BaseViewModel() {

    private suspend fun loadTermsAndConditions(): TermsAndConditionsModel =
        accountSettingsRepository.loadTermsAndConditions(Locale.getDefault().toLanguageTag())
            ?: throw IllegalStateException("No terms and conditions")

    suspend fun laodDataPrivacyContent() {
        viewEvent.value = UiEvent.LoadHtmlContent(loadTermsAndConditions().dataPrivacy.content ?: "")
    }

    suspend fun loadTermsOfUseContent() {
        viewEvent.value = UiEvent.LoadHtmlContent(loadTermsAndConditions().termsOfUse.content ?: "")
    }

    suspend fun loadTutorialUrl() {
        viewEvent.value = UiEvent.LoadUrl(helpPageInteractor.loadTutorialUrl() ?: throw IllegalStateException("No tutorial link"))
    }

    suspend fun loadFaqUrl() {
        viewEvent.value = UiEvent.LoadUrl(helpPageInteractor.loadFaqUrl() ?: throw IllegalStateException("No FAQ link"))
    }
}
