/*
 * Carries a single pairing code string.
 */
package com.jalveria.ito.core.network.model.settings

/**
 * The code property is declared non-null.
 */
data class AlexaParingCodeModel(
   val code: String
)
