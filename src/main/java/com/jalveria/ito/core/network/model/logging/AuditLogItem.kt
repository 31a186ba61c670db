/*
 * Pairs an action string with an arbitrary Gson JSON object as its data.
 */
package com.jalveria.ito.core.network.model.logging

import com.google.gson.JsonObject

data class AuditLogItem (
    val action: String,
    val data: JsonObject
)
