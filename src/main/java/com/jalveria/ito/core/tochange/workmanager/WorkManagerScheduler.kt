package com.jalveria.ito.core.tochange.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Schedules the app's background work at its start (ProjectApplication): the user's data (doors,
 * keys, elevators, account status) is refreshed from the backend periodically while online, so that
 * the doors open with current keys even when the app is not opened.
 */
class WorkManagerScheduler(private val workManagerProvider: WorkManagerProvider) {

    fun scheduleWork() {
        val request = PeriodicWorkRequestBuilder<UserDataRefreshWorker>(REFRESH_INTERVAL_HOURS, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManagerProvider.workManager
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /** Refreshes the user's data through [BackgroundWorkInteractor.startWork]. */
    class UserDataRefreshWorker(context: Context, params: WorkerParameters) :
        CoroutineWorker(context, params), KoinComponent {

        override suspend fun doWork(): Result {
            get<BackgroundWorkInteractor>().startWork()
            return Result.success()
        }
    }

    private companion object {
        const val WORK_NAME = "USER_DATA_REFRESH"
        const val REFRESH_INTERVAL_HOURS = 6L
    }
}
