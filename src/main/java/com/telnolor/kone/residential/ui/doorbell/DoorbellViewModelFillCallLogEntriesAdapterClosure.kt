/*
 * Converts call log entries into UI items using the view model's time utility, then switches to
 * the main dispatcher to hand them to the call log adapter.
 */
package com.telnolor.kone.residential.ui.doorbell

import kotlinx.coroutines.CoroutineScope
import com.jalveria.ito.core.data.entities.CallLogEntry
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class DoorbellViewModelFillCallLogEntriesAdapterClosure(
    private val viewModel: DoorbellViewModel,
    private val callLogEntries: List<CallLogEntry>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val callLogEntriesList =
            CallLogMapper.mapCallLogEntriesToUiModel(callLogEntries, viewModel.timeUtil)
        // Adapter updates touch views, so they must run on the main thread.
        withContext(Dispatchers.Main) {
            viewModel.callLogAdapter.setItems(callLogEntriesList)
        }
    }
}
