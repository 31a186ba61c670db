/*
 * Callbacks that the widget interactor uses to show results of lift and door actions on Android;
 * WidgetActionsService implements them and registers itself through setWidgetAndroidActions.
 */
package com.telnolor.kone.residential.ui.widget

import com.jalveria.ito.core.data.entities.data.Door

interface WidgetAndroidActions {
    fun showLiftAlreadyCalledWarning()
    fun startLiftStateTracking()
    /**
     * When cause is null, the service shows the generic call-failed message.
     */
    fun showErrorCallFailedAndResetButtons(cause: Exception?)
    fun showLiftFavouriteBar(
        permissionId: String,
        liftGroupId: String,
        favouritePosition: Int,
        isUpdate: Boolean
    )
    fun showLiftThrottlingError(errorMessage: String)
    fun showToast(message: String)
    fun showLiftCalledSuccess()
    fun getStringResource(stringId: Int): String
    fun showPinCodeInput(door: Door)
}
