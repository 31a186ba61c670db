/*
 * Groups the Koin definitions into modules that are loaded together at start-up. Repositories,
 * view models and services come from separate definition objects, while the screenshot output,
 * call log and elevator bindings are declared inline. Each binding is a single, so one instance
 * per Koin container is built the first time it is requested. Its constructor arguments are
 * resolved by type or by name from whichever modules are loaded alongside it.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.elevator.LiftCallApi
import com.jalveria.ito.core.elevator.LiftCallInteractorImpl
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.elevator.LiftEventReporter
import com.jalveria.ito.core.elevator.LiftStateInteractorImpl
import com.jalveria.ito.core.elevator.LiftStateUpdater
import com.jalveria.ito.core.elevator.LiftWebSocketFactory
import com.jalveria.ito.core.elevator.OkHttpLiftWebSocketFactory
import com.jalveria.ito.core.interactors.CallLogInteractor
import com.jalveria.ito.core.interactors.impls.CallLogInteractorImpl
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.tochange.TimeUtil
import com.jalveria.ito.core.interactors.output.FileOperationHandler
import com.jalveria.ito.core.interactors.output.MediaRefresher
import com.jalveria.ito.core.interactors.output.OutputChannel
import com.jalveria.ito.core.interactors.output.ScreenshotFileManager
import com.jalveria.ito.core.interactors.output.YuvBitmapConverter
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

open class CoreInjectKoin {

  /**
   * A second binding for the same type is rejected rather than replacing the first, and nothing in
   * this module is built when Koin starts.
   */
  val repositories: Module = module(override = false, createdAtStart = false,
      moduleDeclaration = CoreInjectKoinRepositoriesClosure)

  val viewModels: Module = module(moduleDeclaration = CoreInjectKoinViewModelsClosure)

  /**
   * Open so that a subclass can supply its own service bindings.
   */
  open val services: Module = module(moduleDeclaration = CoreInjectKoinServicesClosure)

  val screenshot: Module = module {
    single<String>(named("pathToScreenshots"), definition = CoreInjectKoinScreenshotClosure1x2)
    single<MediaRefresher>(definition = CoreInjectKoinScreenshotClosure1x1)
    // The path string is fetched with the same qualifier declared above, and any mismatch would
    // make resolution fail.
    single<OutputChannel> { ScreenshotFileManager(get(), FileOperationHandler(get()), YuvBitmapConverter(), get(named("pathToScreenshots"))) }
  }

  val callLog: Module = module {
    // The explicit type argument makes the data store singleton act as the call log repository.
    single<CallLogInteractor> { CallLogInteractorImpl(callLogRepository = get<ResidentialDataStore>()) }
  }

  val elevatorModule: Module = module {
    single<LiftCallRepository> {
      LiftCallInteractorImpl(service = get(), dataStorage = get(), timeUtil = get(), appServiceManager = get())
    }
    // The client is registered under its simple class name.
    single<LiftWebSocketFactory> {
      OkHttpLiftWebSocketFactory(okHttpClient = get<OkHttpClient>(named(OkHttpClient::class.java.simpleName)))
    }
    single<LiftStateUpdater> { LiftStateInteractorImpl(dataStorage = get(), timeUtil = get()) }
    single<LiftEventReporter> { LiftEventReporter(eventTracker = get<EventTracker>()) }
  }
}
