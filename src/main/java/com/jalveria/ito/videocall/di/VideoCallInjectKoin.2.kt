package com.jalveria.ito.videocall.di

import com.jalveria.ito.videocall.CallActionListener
import com.jalveria.ito.videocall.dnd.DoNotDisturbChecker
import io.mockk.mockk
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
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
        single { mockk<CallActionListener>() }

        single { mockk<DoNotDisturbChecker>() }
    }
}
