/*
 * Groups the wizard's Koin definitions into two modules, singletons and view models; both must be
 * loaded for their get() calls to resolve.
 */
package com.jalveria.ito.wizard.di

import com.jalveria.ito.wizard.interactor.WizardInteractor
import com.jalveria.ito.wizard.interactor.WizardInteractorImpl
import com.jalveria.ito.wizard.state.WizardStateHandler
import com.jalveria.ito.wizard.ui.WizardSummaryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

open class WizardInjectKoin {

    val modules = module {
        single { WizardStateHandler(get(), get(), get()) }
        // Bound to the interface, so consumers ask for WizardInteractor rather than the
        // implementation.
        single<WizardInteractor> { WizardInteractorImpl(get()) }
    }

    val viewModels = module {
        viewModel { WizardSummaryViewModel(get(), get()) }
    }
}
