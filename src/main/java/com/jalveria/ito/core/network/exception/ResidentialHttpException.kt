/*
 * Wraps a failed Retrofit response as an HttpException. When the error body describes a lift or
 * third-party failure, it reports the body's error code and original status instead of the plain
 * HTTP values. The inner handler parses the error body with Gson once, at construction. The
 * message property, code() and message() all branch on isLiftApiError, which reads only that
 * parsed container.
 */
package com.jalveria.ito.core.network.exception

import com.google.gson.Gson
import com.jalveria.ito.core.network.model.ResidentialApiErrorContainer
import timber.log.Timber
import retrofit2.HttpException
import retrofit2.Response

class ResidentialHttpException(response: Response<*>) : HttpException(response) {

    companion object {
        const val GENERAL_API_ERROR_CODE = 500
        const val LIFT_CALL_CANCELLED_RIGHT_AFTER_CREATION = "LIFT_CALL_CANCELLED_RIGHT_AFTER_CREATION"
        const val THIRD_PARTY_ERROR = "THIRD_PARTY_SERVICE_INVOCATION_FAILED"
    }

    private val httpResponseErrorHandler = ResponseErrorHandler(response)
    /**
     * Properties initialise in declaration order, so the handler and this container must stay
     * above message, whose initialiser reads the container.
     */
    private val residentialApiErrorContainer = httpResponseErrorHandler.parseErrorContainer()

    override val message: String? = getHttpErrorMessage()

    private fun getApiErrorCode(): Int? = residentialApiErrorContainer?.error?.originalStatus

    private fun getErrorBodyDetails(residentialApiErrorContainer: ResidentialApiErrorContainer): String? {
        val code = residentialApiErrorContainer.error?.code
        val originalStatus = residentialApiErrorContainer.error?.originalStatus
        return originalStatus?.let { "$code (originalStatus: $it)" } ?: code
    }

    private fun getHttpErrorMessage(): String? {
        return if (isLiftApiError() && residentialApiErrorContainer?.error?.code != null) {
            residentialApiErrorContainer?.let { getErrorBodyDetails(it) }
        } else super.message
    }

    /**
     * For lift errors the body's originalStatus wins, and the HTTP status is used when it is
     * absent; for example, a 500 response whose body carries originalStatus 404 reports 404.
     */
    override fun code(): Int =
        if (isLiftApiError()) getApiErrorCode() ?: super.code() else super.code()

    fun isLiftApiError(): Boolean =
        isThirdPartyError() || residentialApiErrorContainer?.error?.code == LIFT_CALL_CANCELLED_RIGHT_AFTER_CREATION

    @Deprecated("Currently no use case for this. This can be used in the future if we want to pass more api error details, than only lift api error.")
    fun isResidentialApiError(): Boolean = residentialApiErrorContainer != null

    fun isThirdPartyError(): Boolean = residentialApiErrorContainer?.error?.code == THIRD_PARTY_ERROR

    override fun message(): String = if (isLiftApiError()) residentialApiErrorContainer?.error?.code ?: super.message() else super.message()

    inner class ResponseErrorHandler(response: Response<*>) {
        private val responseBody = response.errorBody()
        // Reading the error body consumes it, so it is read exactly once here and kept as a
        // string.
        private val responseBodyString = responseBody?.string()
        private val gson: Gson = Gson()

        // A container counts only if its error code is non-blank and both the body's statusCode
        // and the actual HTTP status are 500.
        private fun isGeneralApiError(container: ResidentialApiErrorContainer): Boolean =
            container.error?.code.isNullOrBlank().not()
                    && container.error?.statusCode == GENERAL_API_ERROR_CODE
                    && response()?.code() == GENERAL_API_ERROR_CODE

        fun parseErrorContainer(): ResidentialApiErrorContainer? {
            return try {
                val container = gson.fromJson(responseBodyString, ResidentialApiErrorContainer::class.java)
                if (isGeneralApiError(container)) {
                    container
                } else {
                    null
                }
            } catch (ex: RuntimeException) {
                Timber.d(ex)
                null
            }
        }
    }
}
