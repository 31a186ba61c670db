package com.jalveria.ito.core.tochange.workmanager

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Sets up WorkManager for the app at its start (ProjectApplication): the app initialises it itself,
 * with its own configuration, instead of through the library's start-up provider.
 */
class WorkManagerProvider(private val context: Context) {

    fun initialize() {
        WorkManager.initialize(context, Configuration.Builder().build())
    }
}
