package com.telnolor.kone.residential.di

import org.koin.core.module.Module

/**
 * Passed where a module body is expected. Invoking it leaves the module unchanged.
 */
internal object ProjectInjectKoinServicesClosure : Function1<Module, Unit> {
    // No service definitions are registered in this module.
    override fun invoke(module: Module) {
    }
}
