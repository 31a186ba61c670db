package com.telnolor.kone.residential.ui.doorbell

import kotlinx.coroutines.k0
import kotlinx.coroutines.withContext
import kotlinx.coroutines.y0

internal class DoorbellViewModelFillCallLogEntriesAdapterClosure(
    private val viewModel: DoorbellViewModel,
    private val callLogEntries: List<CallLogEntry>
) : suspend (k0) -> Unit {

    override suspend fun invoke(scope: k0) {
        val callLogEntriesList =
            CallLogMapper.mapCallLogEntriesToUiModel(callLogEntries, viewModel.timeUtil)
        withContext(y0.c()) {
            viewModel.callLogAdapter.setItems(callLogEntriesList)
        }
    }
}
