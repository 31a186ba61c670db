package com.jalveria.ito.core.tochange

import com.telnolor.kone.residential.data.entities.Settings

internal class DataStorageImplLoadSelectedFacilityPermissionIdLiveDataValueClosure : suspend (Settings?) -> Any?
{
    override suspend operator fun invoke(settings: Settings?): Any? = settings?.selectedFacilityPermission
}
