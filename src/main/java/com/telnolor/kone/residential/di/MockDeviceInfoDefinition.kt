/*
 * Koin definition that exposes a DoorBleFacade as a DeviceInfo. It builds its own instance,
 * separate from the one made by MockDoorBleFacadeDefinition.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.DoorBleFacade
import cz.ixnenia.android.ble_reliable.facade.DeviceInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MockDeviceInfoDefinition : Function2<Scope, DefinitionParameters, DeviceInfo> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DeviceInfo = DoorBleFacade(scope.get(), scope.get())
}
