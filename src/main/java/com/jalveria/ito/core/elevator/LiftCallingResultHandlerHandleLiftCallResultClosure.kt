/*
 * A shared no-op () -> Unit callback whose invoke returns at once.
 */
package com.jalveria.ito.core.elevator

internal object LiftCallingResultHandlerHandleLiftCallResultClosure : () -> Unit {

    override fun invoke() {
        return
    }

}
