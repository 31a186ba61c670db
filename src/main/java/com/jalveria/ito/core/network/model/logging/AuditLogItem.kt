package com.jalveria.ito.core.network.model.logging

import com.google.gson.m

data class AuditLogItem (
    val action: String,
    val data: m
)
