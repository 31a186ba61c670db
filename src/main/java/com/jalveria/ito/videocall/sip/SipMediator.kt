/*
 * Gathers the call flow's collaborators behind one class so SIP code can update call-log entries,
 * notifications, screenshot output, settings lookups and the call activity through a single
 * object. Most methods forward one call to a single collaborator. A few methods combine stored
 * data into a decision, such as the transport protocol, whether the door phone is on, or whether
 * auto lift calls apply. Suspend methods must be called from a coroutine.
 */
package com.jalveria.ito.videocall.sip

import android.content.Context
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.data.entities.data.Intercom
import com.jalveria.ito.core.data.entities.data.SipAccount
import com.jalveria.ito.core.interactors.CallLogInteractor
import com.jalveria.ito.core.interactors.output.OutputChannel
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.videocall.ActivityCall
import com.jalveria.ito.videocall.dnd.DoNotDisturbChecker

/**
 * The class used to encapsulate all interface dependencies
 */
class SipMediator(
    private val context: Context,
    private val dataStorage: ResidentialDataStore,
    private val notificationInteractor: NotificationController,
    private val callLogInteractor: CallLogInteractor,
    private val screenshotInteractor: OutputChannel,
    private val dndStatusHelper: DoNotDisturbChecker,
) {

    /**
     * Clears call logs
     */
    suspend fun clearCallLog(callLogEntryID: Long) {
        callLogInteractor.markRead(callLogEntryID)
    }

    suspend fun updateCallLogNumber(callLogId: Long, title: String) {
        // renameEntry takes the title first and the id second, the reverse of this method's
        // parameter order.
        callLogInteractor.renameEntry(title, callLogId)
    }

    fun showIncomingNotification(context: Context) {
        // The context parameter is not used. The only effect is hiding the current notification.
        notificationInteractor.hideNotification()
    }

    fun saveScreenshot(fileName: String, bytes: ByteArray, pos: Int, len: Int) {
        screenshotInteractor.writeBytes(fileName, bytes, pos, len)
    }

    suspend fun logCall(title: String, description: String, callLogEntryID: Long) {
        callLogInteractor.addNote(title, description, callLogEntryID)
    }

    fun showCallerName(context: Context, callerName: String) {
        // The caller name is passed to setChannel; the context parameter is not used.
        notificationInteractor.setChannel(callerName)
    }

    suspend fun endCallLog(callLogEntryID: Long, reason: CallLogEntry.ReasonType = CallLogEntry.ReasonType.NONE) {
        callLogInteractor.assignReason(callLogEntryID, reason)
    }

    // Transport protocol: 0 = UDP, 2 = TCP
    suspend fun determineSipTransportProtocol(): Int {
        val isConnected = dataStorage.isOnline()
        // When offline, TCP (2) is chosen without reading the settings.
        if (!isConnected) {
            return 2
        }
        val settings = dataStorage.loadAppSettings()
        // Only an explicit true selects UDP (0). Missing settings or a null or false flag all fall
        // back to TCP (2).
        return if (settings?.udpActivated == true) {
            0
        } else {
            2
        }
    }

    suspend fun getIntercom(intercomId: String): Intercom? {
        return dataStorage.loadIntercom(intercomId)
    }

    suspend fun getSipAccount(sipAccountId: String): SipAccount? {
        return dataStorage.loadSipAccount(sipAccountId)
    }

    fun isDndActive(): Boolean {
        // Do-not-disturb counts as active exactly when notifications are not allowed.
        return !dndStatusHelper.isNotificationAllowed()
    }

    suspend fun isDoorPhoneActivated(): Boolean {
        return try {
            val appSettings = dataStorage.loadAppSettings()
            // Missing settings, a null flag, or an exception while loading all give false. The
            // door phone counts as on only when the flag is explicitly false.
            appSettings?.videoCallDisabledByUser == false
        } catch (e: Exception) {
            false
        }
    }

    suspend fun isIntercomWithAutoLiftCallEnabled(sipAccount: SipAccount, intercom: Intercom): Boolean {
        val permissionWithRef =
            dataStorage.loadFacilityPermission(intercom.permissionId)
        val facilityPermission = permissionWithRef?.permission
        // sipAccount is not used. A missing permission, missing settings or a null flag all give
        // false.
        return facilityPermission?.settings?.autoLiftForIntercom == true
    }

    suspend fun hangUp(callLogEntryID: Long) {
        callLogInteractor.archiveEntry(callLogEntryID)
    }

    suspend fun updateCallLogReason(callLogEntryId: Long, reason: CallLogEntry.ReasonType = CallLogEntry.ReasonType.NONE) {
        callLogInteractor.changeReason(callLogEntryId, reason)
    }

    suspend fun captureScreenshot(callLogEntryId: Long) {
        callLogInteractor.attachLogStream(callLogEntryId, screenshotInteractor)
    }

    fun openCallActivity() {
        val className = ActivityCall.createIntent(context)
        // The intent is started with the mediator's own context, not one supplied by the caller.
        context.startActivity(className)
    }

    suspend fun updateCallLogEntryToCallAnsweredElsewhere(callLogId: Long) {
        // The screenshot stream is attached to the entry before the entry is removed.
        captureScreenshot(callLogId)
        callLogInteractor.removeEntry(callLogId)
    }
}
