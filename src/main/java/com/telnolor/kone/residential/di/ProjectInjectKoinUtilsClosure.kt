/*
 * Registers eleven singleton bindings in a Koin module, each one pairing a type with a definition
 * object that builds it. Koin runs the definition on the first request for that type and hands the
 * same instance to every later request. Definitions elsewhere, such as the one building
 * DoorbellViewModel, resolve TimeUtil from here.
 */
package com.telnolor.kone.residential.di

import com.google.android.play.core.appupdate.AppUpdateManager
import com.telnolor.base.utilities.helper.ConnectivityHelper
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.push.LiftCallEventLogger
import com.telnolor.kone.residential.push.PushManager
import com.telnolor.kone.residential.push.PushMessageParser
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.TimeUtil
import com.jalveria.ito.core.tochange.workmanager.WorkManagerProvider
import com.jalveria.ito.core.tochange.workmanager.WorkManagerScheduler
import org.koin.core.module.Module

/**
 * Declares the app-wide singletons of the utils module.
 */
internal object ProjectInjectKoinUtilsClosure : (Module) -> Unit {

    /**
     * Koin calls this when it loads the module. Registration only records the definitions, so the
     * order of these lines does not decide the order in which instances are built.
     */
    override fun invoke(module: Module) {
        // The explicit type argument is the key for lookup, so callers must ask for
        // ConnectivityHelper itself and not the type the definition returns.
        module.single<ConnectivityHelper>(definition = ProjectInjectKoinUtilsClosure1x1)

        module.single<CoroutineContextProvider>(definition = ProjectInjectKoinUtilsClosure1x2)

        module.single<PushManager>(definition = ProjectInjectKoinUtilsClosure1x3)

        module.single<LiftCallEventLogger>(definition = ProjectInjectKoinUtilsClosure1x4)

        module.single<PushMessageParser>(definition = ProjectInjectKoinUtilsClosure1x5)

        module.single<NotificationController>(definition = ProjectInjectKoinUtilsClosure1x6)

        module.single<EventTracker>(definition = ProjectInjectKoinUtilsClosure1x7)

        module.single<TimeUtil>(definition = ProjectInjectKoinUtilsClosure1x8)

        // The AppUpdateManager binding comes from the Play Core library, so a Play Core instance
        // is shared app-wide like the project's own types.
        module.single<AppUpdateManager>(definition = ProjectInjectKoinUtilsClosure1x9)

        module.single<WorkManagerScheduler>(definition = ProjectInjectKoinUtilsClosure1x10)

        module.single<WorkManagerProvider>(definition = ProjectInjectKoinUtilsClosure1x11)
    }
}
