package com.telnolor.kone.residential.access.service

import com.jalveria.ito.core.data.models.AccessDoorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine body started for [doorModel]. It launches the actual work as a child coroutine in its scope.
 */
internal class AccessControlManagerServiceCallLiftOrTrackNoConnectionEventClosure(
    val service: AccessControlManagerService,
    val doorModel: AccessDoorModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passing this closure lets the child read service and doorModel; invoke returns without
        // waiting, while the scope's job tracks the child.
        scope.launch(block = AccessControlManagerServiceCallLiftOrTrackNoConnectionEventClosure1x1(this))
    }
}
