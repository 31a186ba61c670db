/*
 * Implements a suspend block over a LiveDataScope that shows the storage's observed data while a
 * user-data load runs. When the load returns, it hands the response to a background coroutine and
 * switches to a second mapping of the same data. On failure it switches to a mapping built with
 * the caught cause.
 */
package com.jalveria.ito.core.tochange

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.jalveria.ito.core.network.model.data.DataResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DataStorageImplLoadUserDataLiveDataClosure(
    private val impl: DataStorageImpl
) : suspend (LiveDataScope<Any?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        // Keeps a handle to this first source so it can be removed once the response has arrived.
        val disposable = scope.emitSource(
            impl.observeData().asLiveData()
                .map(DataStorageImplLoadUserDataLiveDataDisposableClosure1x1)
        )
        // Any Exception thrown by loadData skips the success path and lands in the catch below.
        try {
            val response: DataResponse = impl.userService.loadData()
            disposable.dispose()
            // Processes the response outside of the LiveData scope
            GlobalScope.launch(
                impl.coroutineContextProvider.ioContext,
                block = DataStorageImplLoadUserDataLiveDataInvokeSuspendInlinedLetLambda1x1(response, impl, scope)
            )
            // All three sources come from impl.observeData(); only the map function differs.
            scope.emitSource(
                impl.observeData().asLiveData()
                    .map(DataStorageImplLoadUserDataLiveDataClosure1x1x2)
            )
        } catch (cause: Exception) {
            // emitSource replaces the source added earlier, so the failure mapping takes over
            // without an explicit dispose.
            scope.emitSource(
                impl.observeData().asLiveData()
                    .map(DataStorageImplLoadUserDataLiveDataClosure1x2(cause))
            )
        }
    }
}
