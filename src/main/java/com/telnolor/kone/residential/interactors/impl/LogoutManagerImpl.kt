/*
 * Tears down the signed-in state through clearAll, which runs a fixed sequence. It unregisters
 * push and SIP services, stores the session's username as the saved email and wipes every database
 * table. It then clears the session, logs out from the auth provider and resets migration, and
 * finally waits a second and re-evaluates app state. No step catches exceptions, so a failure
 * stops every step after it.
 */
package com.telnolor.kone.residential.interactors.impl

import com.telnolor.kone.residential.push.PushManager
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.interactors.CallLogCleaner
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.login.data.EmailStorage
import kotlinx.coroutines.delay

class LogoutManagerImpl(
    private val sessionInteractor: SessionStorage,
    private val appDatabase: AppDatabase,
    private val appStateInteractor: AppStateInteractor,
    private val pushManager: PushManager,
    private val sipPushProviderInteractor: SipPushProviderInteractor,
    private val appServiceManager: SipController,
    private val notificationInteractor: NotificationController,
    private val emailStorage: EmailStorage,
    private val tokenInteractorImpl: AuthManager,
    private val migrationInteractor: MigrationInteractor,
) : CallLogCleaner {

    private fun runMigration() {
        migrationInteractor.resetMigration()
    }

    private fun clearSession() {
        sessionInteractor.clearSession()
    }

    /**
     * Reads the username from the session, so it must run before clearSession in clearAll.
     */
    private fun resetEmailStorage() {
        val session = sessionInteractor.loadSession()
        val email = session.username ?: ""
        emailStorage.saveEmail(email)
    }

    /**
     * SIP push is unregistered before pushes are disabled, and the SIP controller is disconnected
     * before it is stopped.
     */
    suspend fun unregisterServices() {
        sipPushProviderInteractor.unregisterSipPush()
        pushManager.disablePushes()
        appServiceManager.disconnect()
        appServiceManager.stop()
        notificationInteractor.startForeground()
    }

    suspend fun clearDatabase() {
        appDatabase.clearAllTables()
    }

    override suspend fun clearAll() {
        unregisterServices()
        resetEmailStorage()
        clearDatabase()
        clearSession()
        tokenInteractorImpl.logoutFromAuthProvider()
        runMigration()
        delay(1000L)
        appStateInteractor.determineAppState()
    }
}
