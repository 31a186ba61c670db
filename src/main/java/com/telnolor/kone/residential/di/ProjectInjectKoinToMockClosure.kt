/*
 * Registers three singletons in the given module, each backed by one of the mock definition
 * objects. Because DeviceInfo has its own definition, Koin holds two distinct DoorBleFacade
 * instances.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.DoorBleFacade
import cz.ixnenia.android.ble_reliable.facade.BleFacade
import cz.ixnenia.android.ble_reliable.facade.DeviceInfo
import org.koin.core.module.Module

internal object ProjectInjectKoinToMockClosure : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            single<BleFacade>(definition = MockBleFacadeDefinition)
            single<DoorBleFacade>(definition = MockDoorBleFacadeDefinition)
            single<DeviceInfo>(definition = MockDeviceInfoDefinition)
        }
    }
}
