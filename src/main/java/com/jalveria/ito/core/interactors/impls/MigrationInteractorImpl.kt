/*
 * Keeps a local record of a user's move between sign-in backends in step with the server, and
 * performs the account move. Calls that fetch the migration phase by email pass a successful
 * response to applyMigrationResponse, which writes the phase and a migrated flag to
 * CognitoMigrationStorage. The phase queries then answer from that stored state without any
 * network call. A successful password update clears the storage and sets the migrated flag. A
 * stored doze deadline lets callers pause the flow for a set time, and failed responses are mapped
 * to maintenance, password or user-type exceptions.
 */
package com.jalveria.ito.core.interactors.impls

import com.jalveria.ito.core.api.service.AppIdService
import com.jalveria.ito.core.api.service.MigrationService
import com.jalveria.ito.core.data.cognito.CognitoMigrationStorage
import com.jalveria.ito.core.data.models.AUTH_TYPE
import com.jalveria.ito.core.data.models.COGNITO_MIGRATION_PHASE
import com.jalveria.ito.core.data.models.CognitoMigrationStatus
import com.jalveria.ito.core.data.models.toDomainModel
import com.jalveria.ito.core.interactors.LoginInteractor
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.network.exception.InvalidAuthTypeException
import com.jalveria.ito.core.network.exception.MaintenanceModeException
import com.jalveria.ito.core.network.exception.MigrationNoResiFlowUserException
import com.jalveria.ito.core.network.exception.MigrationPasswordException
import com.jalveria.ito.core.network.exception.isInMaintenanceMode
import com.jalveria.ito.core.network.exception.isInvalidPassword
import com.jalveria.ito.core.network.exception.isNotResiFlowUser
import com.jalveria.ito.core.network.model.appid.ResetPasswordRequest
import com.jalveria.ito.core.network.model.cognito.MigrationPhaseProviderResponse
import com.jalveria.ito.core.network.model.cognito.UpdatePasswordRequest
import java.util.Calendar
import java.util.Locale
import logging.core.Logger
import retrofit2.Response
import retrofit2.awaitResponse

class MigrationInteractorImpl(
        private val cognitoService: MigrationService,
    private val cognitoMigrationStorage: CognitoMigrationStorage,
    private val appIdService: AppIdService,
) : MigrationInteractor {
    /**
     * True only when the stored phase is P1, P2 or P3 and the user is not flagged as migrated; any
     * other stored phase gives false.
     */
    private fun isMigrationInProgress(): Boolean {
        val phase = cognitoMigrationStorage.getMigrationPhase()
        val isInMigrationPhase = when (phase) {
            COGNITO_MIGRATION_PHASE.P1, COGNITO_MIGRATION_PHASE.P2, COGNITO_MIGRATION_PHASE.P3 -> true
            else -> false
        }
        return isInMigrationPhase &&
                !cognitoMigrationStorage.isUserMigrated()
    }

    private fun storeMigrationInfo(info: CognitoMigrationStatus) {
        cognitoMigrationStorage.setMigrationPhase(info.cognitoMigrationPhase)
        // Only an auth type of COGNITO stores true; APPID, INVALID or any other value stores false
        // and overwrites an earlier true.
        cognitoMigrationStorage.setUserMigrated(info.authType == AUTH_TYPE.COGNITO)
        Logger.debug("Migration: phase is: ${info.cognitoMigrationPhase}")
        Logger.debug("Migration: Auth type is: ${info.authType}")
    }

    /**
     * A missing body throws IllegalStateException through error. For example, INVALID with phase
     * P2 throws InvalidAuthTypeException and stores nothing, while INVALID with P1 is stored as
     * phase P1 and not migrated.
     */
    private fun applyMigrationResponse(response: Response<MigrationPhaseProviderResponse>) {
        val status = response.body()?.toDomainModel()
            ?: error("migration information are not provided in response body")
        when {
            status.authType == AUTH_TYPE.INVALID && status.cognitoMigrationPhase != COGNITO_MIGRATION_PHASE.P1 ->
                throw InvalidAuthTypeException()
        }
        storeMigrationInfo(status)
    }

    private fun completeMigration() {
        // Clearing runs first so that clearAll cannot erase the migrated flag set on the next
        // line.
        resetMigration()
        cognitoMigrationStorage.setUserMigrated(true)
    }

    override suspend fun isMigrationNeeded(): Boolean {
        return cognitoMigrationStorage.isUserMigrated()
    }

    override fun isMigrated() = cognitoMigrationStorage.isMigrationOnLogin()

    override fun setMigrated(isMigrated: Boolean) {
        cognitoMigrationStorage.setMigrationOnLogin(isMigrated)
    }

    /**
     * Returns false whenever the stored migrated flag is true; otherwise it returns whether phase
     * P1, P2 or P3 is stored. userName is not read.
     */
    override suspend fun isUserRegistered(userName: String) = if (isMigrationNeeded()) false else {
        isMigrationInProgress()
    }

    override suspend fun isEmailVerified(email: String): Boolean {
        val response = cognitoService.getMigrationPhase(email)

        return if (response.isSuccessful) {
            // The status is stored first, and an invalid auth type throws here, so the check below
            // only sees a status that passed that rule.
            applyMigrationResponse(response)

            // The body is converted a second time; the result is true only for phase P4 together
            // with auth type APPID.
            val migrationResponse = response.body()?.toDomainModel()
            (migrationResponse != null
                    && migrationResponse.cognitoMigrationPhase == COGNITO_MIGRATION_PHASE.P4
                    && migrationResponse.authType == AUTH_TYPE.APPID)
        } else {
            if (response.isInMaintenanceMode()) {
                throw  MaintenanceModeException((response.message()))
            } else {
                // Non-success responses that are not maintenance errors end in
                // IllegalStateException, carrying the error body's string form.
                error("fetch migration information failed: ${response.errorBody()}")
            }
        }
    }

    override fun resetMigration() = cognitoMigrationStorage.clearAll()

    /**
     * Uses the same fetch and error mapping as isEmailVerified but returns nothing, so it only
     * refreshes the stored phase and migrated flag.
     */
    override suspend fun updateEmail(email: String) {
        val response = cognitoService.getMigrationPhase(email)
        if (response.isSuccessful) {
            applyMigrationResponse(response)
        } else {
            if (response.isInMaintenanceMode()) {
                throw  MaintenanceModeException((response.message()))
            } else {
                error("fetch migration information failed: ${response.errorBody()}")
            }
        }
    }

    // Migration is dozing while the stored doze deadline lies in the future
    override suspend fun isSessionValid(): Boolean {
        val now = Calendar.getInstance().timeInMillis
        // Any stored deadline at or before the current time gives false.
        val isDozing = cognitoMigrationStorage.getMigrationDozeUntil() > now

        Logger.info("isMigrationDozing: $isDozing")
        return isDozing
    }

    override suspend fun migrateAccount(password: String, email: String, notId: String) {
        val request = UpdatePasswordRequest(newPassword = notId, oldPassword = email, username = password)
        val response = cognitoService.updatePassword(request)
        // The checks run in this order, so a response matching several predicates raises the
        // earliest exception in the chain.
        if (response.isSuccessful) {
            completeMigration()
        } else if (response.isInvalidPassword()) {
            // The error body is read as text; a missing body gives the text "null".
            throw MigrationPasswordException(response.errorBody()?.string().toString())
        } else if (response.isNotResiFlowUser()) {
            throw  MigrationNoResiFlowUserException(response.message())
        } else if (response.isInMaintenanceMode()) {
            throw  MaintenanceModeException((response.message()))
        } else {
            error(response.message())
        }
    }

    override suspend fun dozeMigration(durationMilliseconds: Int) {
        val now = Calendar.getInstance()
        // For example, at now = 1,000,000 ms with a duration of 60,000, the stored deadline is
        // 1,060,000, and isSessionValid returns true until the clock passes it. The Int is widened
        // to Long in this addition.
        val dozeUntil = now.timeInMillis + durationMilliseconds
        Logger.info("Migration is dozing until: $dozeUntil")
        cognitoMigrationStorage.setMigrationDozeUntil(dozeUntil)
    }

    override suspend fun fetchMigrationStatus(): MigrationStatus {
        // Reads only local storage, so the answer reflects the last stored phase; P4 and any other
        // stored phase map to Idle.
        return when(cognitoMigrationStorage.getMigrationPhase()) {
            COGNITO_MIGRATION_PHASE.P1 -> MigrationStatus.PhaseOne
            COGNITO_MIGRATION_PHASE.P2 -> MigrationStatus.PhaseTwo
            COGNITO_MIGRATION_PHASE.P3 -> MigrationStatus.PhaseThree
            else -> MigrationStatus.Idle
        }
    }

    /**
     * One singleton per in-progress phase plus Idle, so callers can match them exhaustively with
     * when.
     */
    sealed class MigrationStatus {
        object PhaseOne: MigrationStatus()
        object PhaseTwo: MigrationStatus()
        object PhaseThree: MigrationStatus()

        object Idle: MigrationStatus()
    }

    override suspend fun resetPassword(email: String) {
        // The default locale's language code, such as en, is sent with the request.
        val request = ResetPasswordRequest(email = email, language = Locale.getDefault().language)
        // awaitResponse suspends on the Retrofit Call and returns the response instead of throwing
        // on HTTP error codes.
        val response = appIdService.resetPassword(request).awaitResponse()
        // The reset request is only accepted with HTTP 202
        if (response.code() != 202) {
            // Any other status, including 200, throws IllegalArgumentException with this fixed
            // message.
            throw IllegalArgumentException("Internal server error")
        }
        LoginInteractor.AppIdResetPasswordResponse.ACCEPTED
    }
}
