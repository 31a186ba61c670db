package com.jalveria.ito.wizard.di

import com.jalveria.ito.wizard.interactor.WizardInteractor
import com.jalveria.ito.wizard.interactor.WizardInteractorImpl
import com.jalveria.ito.wizard.state.WizardStateHandler
import com.jalveria.ito.wizard.ui.WizardSummaryViewModel
import k.c.b.a_2
import org.koin.androidx.viewmodel.dsl.viewModel

open class WizardInjectKoin {

    val modules = a_2.b {
        single { WizardStateHandler(get(), get(), get()) }
        single<WizardInteractor> { WizardInteractorImpl(get()) }
    }

    val viewModels = a_2.b {
        viewModel { WizardSummaryViewModel(get(), get()) }
    }
}
