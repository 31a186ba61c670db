package com.jalveria.ito.core.tochange.workmanager

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Sets up WorkManager for the app at its start (ProjectApplication): the app initialises it itself,
 * with its own configuration, instead of through the library's start-up provider. It is initialised
 * once, on first use: the scheduler obtains it here, before ProjectApplication calls [initialize].
 */
class WorkManagerProvider(private val context: Context) {

    val workManager: WorkManager by lazy {
        WorkManager.initialize(context, Configuration.Builder().build())
        WorkManager.getInstance(context)
    }

    fun initialize() {
        workManager
    }
}
