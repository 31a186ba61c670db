/*
 * Decides whether SIP calling is available from the residential data store: SIP must have at least
 * one stored account and settings that don't disable video calls. Only the account check catches
 * load failures; account listing and the settings check let exceptions propagate.
 */
package com.telnolor.kone.residential.interactors.impl

import com.telnolor.kone.residential.interactors.SipAccountInteractor
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.data.SipAccount
import logging.core.Logger

internal class MobileVideoInteractorImpl(
    private val dataStorage: ResidentialDataStore
) : SipAccountInteractor {
    suspend fun isMobileVideoFeatureEnabled(): Boolean =
        try {
            dataStorage.loadSipAccounts().isNotEmpty()
        } catch (e: Exception) {
            Logger.error(e)
            false
        }

    // Enabled only when the settings exist and the user has explicitly not disabled video calls.
    private suspend fun isVideoCallFeatureEnabled(): Boolean =
        dataStorage.loadAppSettings()?.videoCallDisabledByUser == false

    override suspend fun getSipAccounts(): List<SipAccount> =
        dataStorage.loadSipAccounts()

    /**
     * The settings are loaded only when an account exists, because && short-circuits.
     */
    override suspend fun isSipEnabled(): Boolean =
        isMobileVideoFeatureEnabled() && isVideoCallFeatureEnabled()
}
