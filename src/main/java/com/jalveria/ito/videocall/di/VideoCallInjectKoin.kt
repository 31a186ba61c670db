package com.jalveria.ito.videocall.di

import com.jalveria.ito.core.tochange.AudioManagerHelper
import com.jalveria.ito.core.tochange.VibrationHelper
import com.jalveria.ito.videocall.ActivityCallViewModel
import com.jalveria.ito.videocall.CallViewModel
import com.jalveria.ito.videocall.FragmentCallViewModel
import com.jalveria.ito.videocall.FragmentIncomingCallViewModel
import com.jalveria.ito.videocall.VideoCallManager
import com.jalveria.ito.videocall.dnd.DoNotDisturbChecker
import com.jalveria.ito.videocall.sip.PortSipBridge
import com.jalveria.ito.videocall.sip.PortSipSdkInteractorImpl
import com.jalveria.ito.videocall.sip.SipEventTracker
import com.jalveria.ito.videocall.sip.SipManager
import com.jalveria.ito.videocall.sip.SipMediator
import com.portsip.PortSipSdk
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

object VideoCallInjectKoin {

    internal val repositories = module {
        single { SipMediator() }
        single { SipManager(sipMediator = get()) }
        single {
            VideoCallManager(
                context = get(),
                sipManager = get(),
                sipMediator = get(),
                eventTracker = get(),
                doNotDisturbChecker = get(),
                vibrationHelper = get(),
                audioManagerHelper = get(),
            )
        }
        single { SipEventTracker() }
        single { DoNotDisturbChecker() }
        single { VibrationHelper(context = get()) }
        single { AudioManagerHelper(context = get()) }

        viewModel {
            FragmentCallViewModel(
                videoCallManager = get(),
                sipEventQueue = get(),
                eventTracker = get(),
            )
        }
        viewModel {
            ActivityCallViewModel(
                videoCallManager = get(),
                eventTracker = get(),
            )
        }
        viewModel {
            FragmentIncomingCallViewModel(
                videoCallManager = get(),
                sipEventQueue = get(),
            )
        }
        viewModel { CallViewModel(videoCallManager = get()) }
    }

    internal val toMock = module {
        single { PortSipSdk() }
        single<PortSipBridge> {
            PortSipSdkInteractorImpl(
                context = get(),
                pathToScreenshots = get(named("pathToScreenshots")),
                portSipSdk = get()
            )
        }
    }
}
