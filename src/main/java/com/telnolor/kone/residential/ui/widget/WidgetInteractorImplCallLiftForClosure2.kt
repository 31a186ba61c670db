/*
 * Passes a finished lift call to the widget UI. When run as a suspend lambda, it reads the stored
 * call result and hands it to LiftCallingResultHandler, together with the too-many-calls message
 * and the widget action callbacks for errors and for tracking the lift state.
 */
package com.telnolor.kone.residential.ui.widget

import com.telnolor.kone.residential.R
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.elevator.LiftCallingResultHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class WidgetInteractorImplCallLiftForClosure2(
        private val widgetInteractor: WidgetInteractorImpl,
        private val result: AtomicReference<LiftCallRepository.CallResult?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The result must already be set before this runs; if it is still null, the !! throws a
        // NullPointerException.
        LiftCallingResultHandler.handleLiftCallResult(
                result.get()!!,
                widgetInteractor.widgetAndroidActions.getStringResource(R.string.fragmentQuickDestinationCall_tooManyLiftCalls),
                WidgetInteractorImplCallLiftForClosure2x1(widgetInteractor.widgetAndroidActions),
                widgetInteractor.widgetAndroidActions::showErrorCallFailedAndResetButtons,
                widgetInteractor.widgetAndroidActions::startLiftStateTracking
        )
    }
}
