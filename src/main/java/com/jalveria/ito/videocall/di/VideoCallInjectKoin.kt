/*
 * Builds two Koin modules for video calling: one registers call singletons and view models, and
 * the other binds the PortSip SDK and its bridge; both are open so a subclass can swap either set.
 */
package com.jalveria.ito.videocall.di

import com.jalveria.ito.videocall.sip.PortSipBridge
import com.jalveria.ito.videocall.sip.PortSipSdkInteractorImpl
import com.portsip.PortSipSdk
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

open class VideoCallInjectKoin {
    open val repositories: Module = module {
        single(definition = SipMediatorDefinition)
        single(definition = SipManagerDefinition)
        single(definition = VideoCallManagerDefinition)
        single(definition = SipEventTrackerDefinition)
        single(definition = DoNotDisturbCheckerDefinition)
        single(definition = VibrationHelperDefinition)
        single(definition = AudioManagerHelperDefinition)
        viewModel(definition = FragmentCallViewModelDefinition)
        viewModel(definition = ActivityCallViewModelDefinition)
        viewModel(definition = FragmentIncomingCallViewModelDefinition)
        viewModel(definition = CallViewModelDefinition)
    }

    open val toMock: Module = module {
        single { PortSipSdk() }
        // Created once on first lookup and then shared; a context and a value named
        // pathToScreenshots must be registered elsewhere in Koin, or resolving the bridge fails.
        single<PortSipBridge> {
            PortSipSdkInteractorImpl(
                context = get(),
                pathToScreenshots = get(named("pathToScreenshots")),
                portSipSdk = get()
            )
        }
    }
}
