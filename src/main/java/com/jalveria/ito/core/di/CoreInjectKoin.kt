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
import k.c.b.a_2
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

open class CoreInjectKoin {

  // Module builder called through its default-argument entry: mask 3 keeps both flags at their defaults.
  val repositoriesModule: org.koin.core.e.a_2 = a_2.b(false, false,
      CoreInjectKoinRepositoriesClosure, 3, null
  )

  val viewModelsModule: org.koin.core.e.a_2 = a_2.b(false, false,
      CoreInjectKoinViewModelsClosure, 3, null
  )

  open val servicesModule: org.koin.core.e.a_2 = a_2.b(false, false,
      CoreInjectKoinServicesClosure, 3, null
  )

  val screenshotModule: org.koin.core.e.a_2 = a_2.b(false, false,
      CoreInjectKoinScreenshotClosure, 3, null
  )

  val callLogModule: org.koin.core.e.a_2 = a_2.b(false, false, { module: org.koin.core.e.a_2 ->
    val definition: (Scope, org.koin.core.f.a_2) -> CallLogInteractor = { scope, _ ->
      CallLogInteractorImpl(dataStore = scope.h(ResidentialDataStore::class, null, null))
    }
    val rootScope = module.b()
    val options = module.d(false, false)
    // Single definition saved through the default-argument entry (mask 2 keeps the override flag default).
    org.koin.core.scope.b.g(rootScope, BeanDefinition(rootScope, CallLogInteractor::class, null, definition,
        Kind.Single, emptyList(), options), false, 2, null)
  }, 3, null)

  val elevatorModule: org.koin.core.e.a_2 = a_2.b(false, false, { module: org.koin.core.e.a_2 ->
    val liftCallDefinition: (Scope, org.koin.core.f.a_2) -> LiftCallRepository = { scope, _ ->
      LiftCallInteractorImpl(service = scope.h(LiftCallApi::class, null, null),
          dataStorage = scope.h(ResidentialDataStore::class, null, null),
          timeUtil = scope.h(TimeUtil::class, null, null),
          appServiceManager = scope.h(SipController::class, null, null))
    }
    val liftCallScope = module.b()
    val liftCallOptions = module.d(false, false)
    org.koin.core.scope.b.g(liftCallScope, BeanDefinition(liftCallScope, LiftCallRepository::class, null,
        liftCallDefinition, Kind.Single, emptyList(), liftCallOptions), false, 2, null)

    val webSocketDefinition: (Scope, org.koin.core.f.a_2) -> LiftWebSocketFactory = { scope, _ ->
      // The client is registered under its simple class name.
      val simpleName = OkHttpClient::class.java.simpleName
      val qualifier = org.koin.core.g.b.b(simpleName)
      val client: OkHttpClient = scope.h(OkHttpClient::class, qualifier, null)
      OkHttpLiftWebSocketFactory(okHttpClient = client)
    }
    val webSocketScope = module.b()
    val webSocketOptions = module.d(false, false)
    org.koin.core.scope.b.g(webSocketScope, BeanDefinition(webSocketScope, LiftWebSocketFactory::class, null,
        webSocketDefinition, Kind.Single, emptyList(), webSocketOptions), false, 2, null)

    val liftStateDefinition: (Scope, org.koin.core.f.a_2) -> LiftStateUpdater = { scope, _ ->
      LiftStateInteractorImpl(dataStorage = scope.h(ResidentialDataStore::class, null, null),
          timeUtil = scope.h(TimeUtil::class, null, null))
    }
    val liftStateScope = module.b()
    val liftStateOptions = module.d(false, false)
    org.koin.core.scope.b.g(liftStateScope, BeanDefinition(liftStateScope, LiftStateUpdater::class, null,
        liftStateDefinition, Kind.Single, emptyList(), liftStateOptions), false, 2, null)

    val eventReporterDefinition: (Scope, org.koin.core.f.a_2) -> LiftEventReporter = { scope, _ ->
      LiftEventReporter(eventTracker = scope.h(EventTracker::class, null, null))
    }
    val eventReporterScope = module.b()
    val eventReporterOptions = module.d(false, false)
    org.koin.core.scope.b.g(eventReporterScope, BeanDefinition(eventReporterScope, LiftEventReporter::class, null,
        eventReporterDefinition, Kind.Single, emptyList(), eventReporterOptions), false, 2, null)
  }, 3, null)
}
