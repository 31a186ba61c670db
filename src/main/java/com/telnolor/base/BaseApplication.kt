package com.telnolor.base

import android.app.Application

/**
 * The application base of the apps: sets up dependency injection before anything else starts.
 */
abstract class BaseApplication : Application() {

    abstract fun initDependencyInjection()

    override fun onCreate() {
        super.onCreate()
        initDependencyInjection()
    }
}
