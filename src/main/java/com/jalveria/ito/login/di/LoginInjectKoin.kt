/*
 * A Koin module that registers one shared instance each of an event reporter, whose argument Koin
 * resolves from the graph, and two storages built on the application context.
 */
package com.jalveria.ito.login.di

import com.telnolor.kone.residential.analytics.AuthEventReporter
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.login.data.EmailStorage
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

open class LoginInjectKoin {

    val repositories = module {
        single {
            AuthEventReporter(get())
        }

        single { EmailStorage(androidContext()) }
        single { LogoutReasonStorage(androidContext()) }
    }

}
