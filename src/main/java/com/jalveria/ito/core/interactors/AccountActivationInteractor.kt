/*
 * Suspending calls check or perform account activation, both returning ActivationStatus.
 */
package com.jalveria.ito.core.interactors

interface AccountActivationInteractor {
    
    enum class ActivationStatus {
        ACTIVATED
    }
    
    suspend fun checkActivationStatus(): ActivationStatus
    
    suspend fun activate(): ActivationStatus
}
