/*
 * Forwards a message string to showLiftThrottlingError on the given widget actions.
 */
package com.telnolor.kone.residential.ui.widget

internal class WidgetInteractorImplCallLiftForClosure2x1(private val actions: WidgetAndroidActions) : (String) -> Unit {
    override fun invoke(message: String) {
        actions.showLiftThrottlingError(message)
    }
}
