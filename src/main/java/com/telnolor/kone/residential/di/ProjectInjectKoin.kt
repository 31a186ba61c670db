package com.telnolor.kone.residential.di

import com.amplifyframework.kotlin.auth.KotlinAuthFacade
import com.ibm.cloud.appid.android.api.AppID
import com.telnolor.kone.residential.access.AccessEventReporter
import com.telnolor.kone.residential.access.AccessInteractor
import com.telnolor.kone.residential.access.AccessMediator
import com.telnolor.kone.residential.access.h.AccessDataSource
import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.interactors.DoorInteractor
import com.telnolor.kone.residential.interactors.SipAccountInteractor
import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.telnolor.kone.residential.interactors.impl.ResidentialInteractorImpl
import com.telnolor.kone.residential.mediator.ResidentialMediator
import com.telnolor.kone.residential.push.PushMediator
import com.telnolor.kone.residential.push.VoipPushEventLogger
import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractor
import com.telnolor.kone.residential.ui.feedback.UserAndDeviceInformationInteractor
import com.telnolor.kone.residential.ui.feedback.UserAndDeviceInformationInteractor.DeviceAndSipInformationProvider
import com.telnolor.kone.residential.ui.feedback.helper.IncompatibleDeviceHelper
import com.telnolor.kone.residential.ui.feedback.helper.NotificationPermissionChecker
import com.telnolor.kone.residential.ui.feedback.interactor.FeedbackInteractor
import com.telnolor.kone.residential.ui.help.HelpPageInteractor
import com.telnolor.kone.residential.ui.home.bulletin.interactor.BulletinInteractor
import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.widget.ActivityWidgetConfigurationViewModel
import com.telnolor.kone.residential.ui.widget.WidgetInteractor
import com.jalveria.ito.core.keytag.error.KeyTagScannerErrorMapper
import com.jalveria.ito.core.service.ServiceController
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.interactors.AccountStatusRemoteSource
import com.jalveria.ito.core.interactors.CallLogCleaner
import com.jalveria.ito.core.interactors.LoginInteractor
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.permission.action.PermissionResultWaiter
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.login.LoginDataSource
import com.jalveria.ito.videocall.CallActionListener
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ProjectInjectKoin {

    val interactors = module {

        single {
            LoginInteractor(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get<SipPushProviderInteractor>().pushCallConfigFlow,
                get()
            )
        }
        single { CallLogCleaner(get(), get()) }
        single {
            SipPushProviderInteractor(
                get(),
                get()
            )
        }
        single {
            SipAccountInteractor(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        single {
            AccountStatusRemoteSource(
                get(),
                get()
            )
        }
        single {
            PushMediatorImpl(
                get(),
                get(),
                get()
            ) as PushMediator
        }
        single {
            LoginDataSource(
                get<MigrationInteractor>(),
                get()
            )
        }
        single {
            ResidentialMediatorImpl(
                get<PushMediator>(),
                get(),
                get(),
                get(),
                get<SipAccountInteractor>().accountState
            ) as ResidentialMediator
        }
        single {
            VoipPushEventLogger(
                get()
            )
        }
        single {
            AccessControlManager(
                get(),
                get(),
                get(),
                get<SipAccountInteractor>().accountState
            )
        }
        single { AccessInteractor(get()) }
        single {
            AccessMediatorImpl(
                get(),
                get(),
                get(),
                get<ResidentialInteractorImpl>().voipEventFlow,
                get<AccessDataSource>().mode,
                get<SipAccountInteractor>().accountState
            ) as AccessMediator
        }
        single { AccessEventReporter(get(), get(), get()) }
        single {
            DoorInteractor(
                get(),
                get(),
                get()
            )
        }
        single {
            AccessDataSource(
                get(),
                get()
            )
        }
        single { KeyTagScannerErrorMapper(get()) }
        single { AndroidServiceController(get()) as ServiceController }
        single { PermissionResultWaiter(get()) }
        single { NameplateInteractor(get()) }
        single {
            SipController(
                get(),
                get<PushMediator>(),
                get()
            )
        }
        single { BulletinInteractor(get()) }
        single { UserInteractor(get()) }
        single { AccountSettingsRepository(get()) }
        single { CallActionListener(get()) }
        single { FeedbackInteractor(get()) }
        single { UserAndDeviceInformationInteractor(get(), get(), get()) }
        single {
            DeviceAndSipInformationProvider(
                get(),
                get<ResidentialInteractorImpl>().accountStateUpdatedFlow,
                get()
            )
        }
        single { NotificationPermissionChecker(get()) }
        single { IncompatibleDeviceHelper(get(), get(), get()) }
        single {
            FeatureInteractor(
                get(),
                get<ResidentialInteractorImpl>().activeSubAccIdFlow,
                get()
            )
        }
        single {
            ResidentialInteractorImpl(
                get<LoginInteractor>(),
                get<DoorInteractor>(),
                get<AccessEventReporter>(),
                get<SipAccountInteractor>(),
                get()
            )
        }
        single { HelpPageInteractor(get()) }
        single {
            KotlinAuthFacade(
                get(),
                get<AppIdApiHelper>()
            )
        }
        single {
            WidgetInteractor(
                get(),
                get(),
                get()
            )
        }
        viewModel {
            ActivityWidgetConfigurationViewModel(
                get(),
                get()
            )
        }
        single { MigrationInteractor(get()) }
    }

    val repositories = module {
    }

    val mockModules = module {
        single {
            AppID.getInstance().initialize(
                get(),
                "YOUR_APPID_TENANT_ID",
                "https://eu-gb.appid.cloud.ibm.com"
            )
        }
    }
}
