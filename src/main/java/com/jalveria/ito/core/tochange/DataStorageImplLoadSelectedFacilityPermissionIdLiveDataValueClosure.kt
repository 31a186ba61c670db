/*
 * Reads the selected facility permission from the settings, and gives null when the settings are
 * null.
 */
package com.jalveria.ito.core.tochange

import com.telnolor.kone.residential.data.entities.Settings

internal class DataStorageImplLoadSelectedFacilityPermissionIdLiveDataValueClosure : suspend (Settings?) -> String?
{
    override suspend operator fun invoke(settings: Settings?): String? = settings?.selectedFacilityPermission
}
