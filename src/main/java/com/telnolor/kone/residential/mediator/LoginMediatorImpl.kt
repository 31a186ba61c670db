/*
 * Maps the login data source contract onto the migration, activation, account-status and auth
 * services, and most methods pass straight through to one interactor. Two methods swap the Koin
 * auth module between appIdAuth and awsAuth. signIn looks up AuthManager from Koin at call time,
 * so the implementation that logs in depends on which swap ran last. getAccountStatus also stores
 * the user data response when the account is active.
 */
package com.telnolor.kone.residential.mediator

import com.telnolor.kone.residential.di.ProjectInjectKoin
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.interactors.AccountActivationInteractor
import com.jalveria.ito.core.interactors.AccountActivationInteractor.ActivationStatus
import com.jalveria.ito.core.interactors.AccountStatusRemoteSource
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.interactors.enums.AccountStatusModel
import com.jalveria.ito.core.interactors.enums.AccountStatusModel.ACTIVE
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.login.LoginDataSource
import com.jalveria.ito.login.LoginRoute
import logging.core.Logger
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

internal class LoginMediatorImpl(
    private val errorHandler: AuthErrorMapper,
    private val userService: UserService,
    private val accountStatusInteractor: AccountStatusRemoteSource,
    private val accountActivationInteractor: AccountActivationInteractor,
    private val appStateInteractor: AppStateInteractor,
    private val userDataManager: ResidentialDataStore,
    private val migrationInteractor: MigrationInteractor
) : LoginDataSource, KoinComponent {

    /**
     * Returns whatever isMigrationNeeded reports; there is no separate login check here.
     */
    override suspend fun isLoggedIn(): Boolean {
        return migrationInteractor.isMigrationNeeded()
    }

    override suspend fun getActivationStatus(): ActivationStatus =
        accountActivationInteractor.activate()

    override fun isRemembered(): Boolean = migrationInteractor.isMigrated()

    override suspend fun fetchActivationStatus(): ActivationStatus =
        accountActivationInteractor.checkActivationStatus()


    override fun setRemembered(remember: Boolean) = migrationInteractor.setMigrated(remember)

    override suspend fun validateEmail(email: String): Boolean {
        // The email is stored before the registration lookup, so it is kept even when the lookup
        // returns false.
        migrationInteractor.updateEmail(email)
        return migrationInteractor.isUserRegistered(email)
    }

    override suspend fun validatePassword(password: String): Boolean {
        return migrationInteractor.isEmailVerified(password)
    }

    override suspend fun logout() {
        appStateInteractor.determineAppState()
    }

    override fun clearErrors() {
        // Unloads appIdAuth before loading awsAuth, so the two modules are never loaded together;
        // dismissDialog does the reverse swap.
        ProjectInjectKoin().run {
            unloadKoinModules(appIdAuth)
            loadKoinModules(awsAuth)
            Logger.info("Migration: changed auth module to AWS Cognito")
        }

    }

    override fun getMessage(errorCode: Int): LoginRoute = errorHandler.mapHttpStatus(errorCode)

    override suspend fun signIn(email: String, password: String) {
        // The AuthManager is resolved on each call rather than injected through the constructor,
        // so it follows the auth module loaded at that moment.
        getKoin().get<AuthManager>().login(email, password)
    }

    override fun dismissDialog() {
        ProjectInjectKoin().run {
            unloadKoinModules(awsAuth)
            loadKoinModules(appIdAuth)
            Logger.info("Migration: changed auth module to AppID")
        }
    }

    override fun mapError(e: Exception): LoginRoute = errorHandler.map(e)

    override suspend fun getAccountStatus(): AccountStatusModel =
        with(userService.loadUserData()) {
            // A non-null body with status ACTIVE is stored, while any other status or a null body
            // stores nothing. The status is returned in every case.
            accountStatusInteractor.fetchAccountStatus(this).also { status ->
                body()?.also { dataResponse ->
                    when (status) {
                        ACTIVE -> userDataManager.storeDataResponse(dataResponse)
                        else -> {}
                    }
                }
            }
        }.also {
            // Logs the status after any storing, without changing the returned value.
            Logger.debug("Account status: $it")
        }
}
