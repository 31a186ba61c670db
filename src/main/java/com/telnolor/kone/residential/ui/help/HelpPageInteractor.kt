/*
 * Asks HelpService for help text by button id in the device's current language, passing through a
 * null result.
 */
package com.telnolor.kone.residential.ui.help

import com.jalveria.ito.core.api.service.HelpService
import java.util.Locale

class HelpPageInteractor(val service: HelpService) {

    suspend fun loadFaqUrl(): String? {
        // Read on each call, so a locale change applies; tags look like "en-US".
        val language = Locale.getDefault().toLanguageTag()
        return service.getHelpText(language, BUTTON_ID_FAQ)
    }

    suspend fun loadTutorialUrl(): String? {
        val language = Locale.getDefault().toLanguageTag()
        return service.getHelpText(language, BUTTON_ID_TUTORIAL)
    }

    companion object {
        const val BUTTON_ID_FAQ = "faq"
        const val BUTTON_ID_TUTORIAL = "tutorial"
    }
}
