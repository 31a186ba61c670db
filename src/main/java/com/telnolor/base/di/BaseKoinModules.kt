package com.telnolor.base.di

import org.koin.core.module.Module

/**
 * The Koin modules an app hands to the base: each module function names the part of the app the
 * module serves.
 */
interface BaseKoinModules {
    val services: Module
    val viewModels: Module
    val repositories: Module
    val interactors: Module
    val utils: Module
    val mockModules: Module
    val appIdAuth: Module
    val awsAuth: Module
    val toMock: Module

    fun sessionModule(): Module = interactors

    fun sipModule(): Module = services

    fun dataModule(): Module = repositories

    fun storageModule(): Module = mockModules

    fun appModule(): Module = viewModels

    fun workModule(): Module = utils

    fun permissionModule(): Module = toMock

    fun migrationModule(): Module = awsAuth

    fun loginModule(): Module = appIdAuth
}
