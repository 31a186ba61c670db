/*
 * Adds the core Koin bindings to the module it is invoked with: one singleton definition per type,
 * from AppDatabase and the DAOs it hands out, through the combined data store, to session,
 * permission, key tag, banner and connectivity helpers. Most definitions live in separate
 * CoreInjectKoinRepositoriesClosure1xN objects, while the three DAO bindings and the data store
 * binding are inline lambdas. Koin singles are built lazily on first request, so a dependency such
 * as AppDatabase is resolved at that point and not in the order written here.
 */
package com.jalveria.ito.core.di

import com.telnolor.base.session.SessionInteractor
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.cognito.CognitoMigrationStorage
import com.jalveria.ito.core.data.daos.AppSessionDao
import com.jalveria.ito.core.data.daos.CallLogDao
import com.jalveria.ito.core.data.daos.DataDao
import com.jalveria.ito.core.data.daos.LiftCallDao
import com.jalveria.ito.core.data.daos.SettingsDao
import com.jalveria.ito.core.data.daos.SipAccountRegistrationDao
import com.jalveria.ito.core.data.daos.WizardDataDao
import com.jalveria.ito.core.interactors.AccountActivationInteractor
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.permission.state.PermissionStateHandler
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.BatterySavingModeHelper
import com.jalveria.ito.core.tochange.DataStorageImpl
import com.jalveria.ito.core.tochange.DeviceIdProvider
import com.jalveria.ito.core.tochange.FeatureInteractor
import com.jalveria.ito.core.tochange.InternetConnectionChecker
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.PermissionHandler
import com.jalveria.ito.core.tochange.RingtoneHelper
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.jalveria.ito.core.tochange.progress.StateHolder
import org.koin.core.module.Module

// Registers the core database, DAOs, storages and helpers as singletons.
internal object CoreInjectKoinRepositoriesClosure : (Module) -> Unit {
    /**
     * Only registers definitions and constructs nothing. The type argument of each single call is
     * the key consumers must request, so a class bound under an interface is not found by its
     * concrete type.
     */
    override fun invoke(module: Module) {
        // AppDatabase is the shared source for the inline DAO bindings below. As a single, it is
        // created once and reused by each of them.
        module.single<AppDatabase>(definition = CoreInjectKoinRepositoriesClosure1x1)
        module.single<AppSessionDao>(definition = CoreInjectKoinRepositoriesClosure1x2)
        module.single<DataDao>(definition = CoreInjectKoinRepositoriesClosure1x3)
        module.single<SipAccountRegistrationDao>(definition = CoreInjectKoinRepositoriesClosure1x4)
        module.single<SettingsDao>(definition = CoreInjectKoinRepositoriesClosure1x5)
        // Each of these three DAOs comes from a getter on the resolved AppDatabase singleton, so
        // all of them share that database instance. The getter called in each lambda decides which
        // object is bound to the declared DAO type.
        module.single<CallLogDao> {
            get<AppDatabase>().getAlexaDao()
        }
        module.single<WizardDataDao> {
            get<AppDatabase>().getBulletinDao()
        }
        module.single<LiftCallDao> {
            get<AppDatabase>().getCallLogDao()
        }
        module.single<ResidentialDataStore> {
            // Each of the eight get() calls is resolved by the type of the matching
            // DataStorageImpl constructor parameter. Every one of those types therefore needs its
            // own binding, here or in another loaded module, or creation fails on first request.
            DataStorageImpl(get(), get(), get(), get(), get(), get(), get(), get())
        }
        module.single<SessionStorage>(definition = CoreInjectKoinRepositoriesClosure1x10)
        module.single<AppStateInteractor>(definition = CoreInjectKoinRepositoriesClosure1x11)
        module.single<RingtoneHelper>(definition = CoreInjectKoinRepositoriesClosure1x12)
        module.single<SessionInteractor>(definition = CoreInjectKoinRepositoriesClosure1x13)
        module.single<DeviceIdProvider>(definition = CoreInjectKoinRepositoriesClosure1x14)
        module.single<AccountActivationInteractor>(definition = CoreInjectKoinRepositoriesClosure1x15)
        module.single<FeatureInteractor>(definition = CoreInjectKoinRepositoriesClosure1x16)
        module.single<PermissionHandler>(definition = CoreInjectKoinRepositoriesClosure1x17)
        module.single<KeyTagScannerInteractor>(definition = CoreInjectKoinRepositoriesClosure1x18)
        module.single<BatterySavingModeHelper>(definition = CoreInjectKoinRepositoriesClosure1x19)
        module.single<KeyTagWizardStateHolder>(definition = CoreInjectKoinRepositoriesClosure1x20)
        module.single<PermissionStateHandler>(definition = CoreInjectKoinRepositoriesClosure1x21)
        module.single<BannerStore>(definition = CoreInjectKoinRepositoriesClosure1x22)
        module.single<ListenerHolder>(definition = CoreInjectKoinRepositoriesClosure1x23)
        module.single<BackgroundWorkInteractor>(definition = CoreInjectKoinRepositoriesClosure1x24)
        module.single<InternetConnectionChecker>(definition = CoreInjectKoinRepositoriesClosure1x25)
        module.single<StateHolder>(definition = CoreInjectKoinRepositoriesClosure1x26)
        module.single<CognitoMigrationStorage>(definition = CoreInjectKoinRepositoriesClosure1x27)
    }
}
