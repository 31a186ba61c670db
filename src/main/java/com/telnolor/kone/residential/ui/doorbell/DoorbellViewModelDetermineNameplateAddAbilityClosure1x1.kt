package com.telnolor.kone.residential.ui.doorbell

import kotlinx.coroutines.CoroutineScope

internal class DoorbellViewModelDetermineNameplateAddAbilityClosure1x1(
    private val closure: DoorbellViewModelDetermineNameplateAddAbilityClosure,
    private val isAdmin: Boolean,
    private val nameplateLimit: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * An admin with nameplateLimit 1 gets true. With 0 or 2 the flag is false, even for an admin.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only admins may add a nameplate, and only while the count is at the limit value
        closure.viewModel.nameplatesAddAble.setValue(
            isAdmin && nameplateLimit == DoorbellViewModel.NAMEPLATE_ADD_ABILITY_LIMIT_VALUE
        )
    }
}
