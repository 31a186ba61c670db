/*
 * Wires the residential app's dependency graph for Koin by filling in each module slot that
 * BaseKoinModules defines. Most slots take a stored declaration lambda; the interactors slot lists
 * its bindings inline. Koin resolves these bindings lazily, and each get() looks up a type across
 * all loaded modules, so the modules only work when loaded together. The two auth modules each
 * bind AuthManager to a different implementation, so whichever one is loaded decides how
 * authentication runs.
 */
package com.telnolor.kone.residential.di

import com.amplifyframework.kotlin.auth.KotlinAuthFacade
import com.ibm.cloud.appid.android.api.AppID
import com.telnolor.kone.residential.access.AccessEventReporter
import com.telnolor.kone.residential.access.AccessController
import com.telnolor.kone.residential.access.AccessMediator
import com.telnolor.kone.residential.access.h.AccessDataSource
import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.interactors.DoorInteractor
import com.telnolor.kone.residential.interactors.SipAccountInteractor
import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.telnolor.kone.residential.interactors.impl.ResidentialInteractorImpl
import com.telnolor.kone.residential.mediator.AuthErrorMapper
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
import com.telnolor.base.di.BaseKoinModules
import com.telnolor.kone.residential.interactors.impl.AuthTokenInteractorImpl
import com.telnolor.kone.residential.interactors.impl.AwsCognitoInteractorImpl
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.api.HttpClientFactory
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Supplies the concrete modules that BaseKoinModules asks for; every property is an initialized
 * val, so each Module is built once when this object is constructed.
 */
class ProjectInjectKoin : BaseKoinModules {
    /**
     * Passing a stored lambda as moduleDeclaration works like writing module { ... } with that
     * lambda's body inline, so the bindings come from ProjectInjectKoinServicesClosure.
     */
    override val services: Module = module(moduleDeclaration = ProjectInjectKoinServicesClosure)

    override val viewModels: Module = module(moduleDeclaration = ProjectInjectKoinViewModelsClosure)

    override val utils: Module = module(moduleDeclaration = ProjectInjectKoinUtilsClosure)

    /**
     * Provide manager for ResidentialAppId authentication, which depends on [com.ibm.cloud.appid.android.api.a_2]
     */
    override val appIdAuth: Module = module {
        // Each of the six get() calls is resolved by the type of the matching constructor
        // parameter, and resolution fails when the instance is first created if no loaded module
        // provides that type.
        single<AuthManager> {
            AuthTokenInteractorImpl(get(), get(), get(), get(), get(), get())
        }
    }

    /**
     * Provide manager for Aws Cognito (Amplify) authentication, which depends on [KotlinAuthFacade]
     */
    override val awsAuth: Module = module {
        // This binds the same AuthManager type as appIdAuth, so loading both modules into one
        // container registers AuthManager twice; which one wins then depends on the container's
        // override settings.
        single<AuthManager> {
            AwsCognitoInteractorImpl(get(), get(), get(), get(), get())
        }
    }

    override val toMock: Module = module(moduleDeclaration = ProjectInjectKoinToMockClosure)

    /**
     * Declaration order here does not matter, because a single is only created the first time it
     * is requested, so one binding may depend on another listed later in this module or in another
     * module.
     */
    override val interactors: Module = module {
        single<LoginInteractor>(definition = ProjectInjectKoinInteractorsClosure1x1)
        single<CallLogCleaner>(definition = ProjectInjectKoinInteractorsClosure1x2)
        single<SipPushProviderInteractor>(definition = ProjectInjectKoinInteractorsClosure1x3)
        single<SipAccountInteractor>(definition = ProjectInjectKoinInteractorsClosure1x4)
        single<AccountStatusRemoteSource>(definition = ProjectInjectKoinInteractorsClosure1x5)
        single<PushMediator>(definition = ProjectInjectKoinInteractorsClosure1x6)
        single<LoginDataSource>(definition = ProjectInjectKoinInteractorsClosure1x7)
        single<AuthErrorMapper>(definition = ProjectInjectKoinInteractorsClosure1x8)
        single<VoipPushEventLogger>(definition = ProjectInjectKoinInteractorsClosure1x9)
        single<AccessControlManager>(definition = ProjectInjectKoinInteractorsClosure1x10)
        single<AccessController>(definition = ProjectInjectKoinInteractorsClosure1x11)
        single<AccessMediator>(definition = ProjectInjectKoinInteractorsClosure1x12)
        single<AccessEventReporter>(definition = ProjectInjectKoinInteractorsClosure1x13)
        single<DoorInteractor>(definition = ProjectInjectKoinInteractorsClosure1x14)
        single<AccessDataSource>(definition = ProjectInjectKoinInteractorsClosure1x15)
        single<KeyTagScannerErrorMapper>(definition = ProjectInjectKoinInteractorsClosure1x16)
        single<ServiceController>(definition = ProjectInjectKoinInteractorsClosure1x17)
        single<PermissionResultWaiter>(definition = ProjectInjectKoinInteractorsClosure1x18)
        single<NameplateInteractor>(definition = ProjectInjectKoinInteractorsClosure1x19)
        single<SipController>(definition = ProjectInjectKoinInteractorsClosure1x20)
        single<BulletinInteractor>(definition = ProjectInjectKoinInteractorsClosure1x21)
        single<UserInteractor>(definition = ProjectInjectKoinInteractorsClosure1x22)
        single<AccountSettingsRepository>(definition = ProjectInjectKoinInteractorsClosure1x23)
        single<CallActionListener>(definition = ProjectInjectKoinInteractorsClosure1x24)
        single<FeedbackInteractor>(definition = ProjectInjectKoinInteractorsClosure1x25)
        single<UserAndDeviceInformationInteractor>(definition = ProjectInjectKoinInteractorsClosure1x26)
        single<DeviceAndSipInformationProvider>(definition = ProjectInjectKoinInteractorsClosure1x27)
        single<NotificationPermissionChecker>(definition = ProjectInjectKoinInteractorsClosure1x28)
        single<IncompatibleDeviceHelper>(definition = ProjectInjectKoinInteractorsClosure1x29)
        single<FeatureInteractor>(definition = ProjectInjectKoinInteractorsClosure1x30)
        // This is bound under the concrete class rather than an interface, so only a request for
        // ResidentialInteractorImpl itself resolves through this definition.
        single<ResidentialInteractorImpl>(definition = ProjectInjectKoinInteractorsClosure1x31)
        single<HelpPageInteractor>(definition = ProjectInjectKoinInteractorsClosure1x32)
        // Any get() for KotlinAuthFacade resolves through this binding, so it must be loaded
        // together with any module whose constructors ask for the facade.
        single<KotlinAuthFacade>(definition = ProjectInjectKoinInteractorsClosure1x33)
        single<WidgetInteractor>(definition = ProjectInjectKoinInteractorsClosure1x34)
        // Unlike the single bindings around it, viewModel gives each ViewModelStoreOwner its own
        // instance, which lasts as long as that owner's ViewModel scope.
        viewModel<ActivityWidgetConfigurationViewModel>(definition = ProjectInjectKoinInteractorsClosure1x35)
        single<MigrationInteractor>(definition = ProjectInjectKoinInteractorsClosure1x36)
    }

    override val repositories: Module = module {
        // The bound type is inferred as HttpClientFactory, and all three arguments are resolved by
        // type from the loaded modules.
        single { HttpClientFactory(get(), get(), get()) }
    }

    override val mockModules: Module = module {
        // The process-wide AppID instance is initialized only when this definition is first
        // resolved, not when the module is loaded, so AppID calls made before that point find it
        // uninitialized.
        single {
            // The first argument is resolved from the container as the Context for initialize, and
            // the next two arguments are the tenant identifier and the region endpoint.
            AppID.getInstance().initialize(
                get(),
                "YOUR_APPID_TENANT_ID",
                "https://eu-gb.appid.cloud.ibm.com"
            )
        }
    }
}
