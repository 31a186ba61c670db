package com.jalveria.ito.videocall

import java.io.Serializable

/**
 * This class provides a structure for all required call data.
 *
 * @param sessionId session id of the incoming call
 * @param timeStamp time information about call data
 * @param callerName ito's user name who made a call
 * @param callerDeviceId ito's deviceId who made a call
 * @param calleeSipAccount sip account name of ito's user who received an incoming call
 * @param autoLiftCallEnabled auto-lift feature (enabled -  yes or no)
 * @param dtmf DTMF string of the call
 * @param videoConnectionEstablished indicates if a call has been established
 * @param slideDownCallAnimationFinished indicates if call answer placeholder is displayed
 * @param isSpeakerWorkaroundTriggered indicates if speaker workaround was triggered
 * @param isAnwered indicates if an incoming call has been answered/ missed call dialog has been shown
 * @param hasMissedCallPictureAlreadyMade indicates if missed call picture has been already created
 */
data class Call(val sessionId: Long,
                var timeStamp: Long = 0,
                val callerName: String,
                val callerDeviceId: String,
                val calleeSipAccount: String,
                val autoLiftCallEnabled: Boolean,
                val dtmf: String,
                var videoConnectionEstablished: Boolean = false,
                var slideDownCallAnimationFinished: Boolean = false,
                var isSpeakerWorkaroundTriggered: Boolean = false,
                var isAnwered: Boolean = false,
                var hasMissedCallPictureAlreadyMade: Boolean = false) : Serializable
