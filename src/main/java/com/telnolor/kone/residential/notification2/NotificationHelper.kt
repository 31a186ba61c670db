/*
 * Implements NotificationController by building notifications from the template classes and
 * posting or cancelling them through NotificationManagerCompat. On Android O and later,
 * notifications show only on channels that already exist, and cancelNotification is the method
 * that creates them. Most post methods use a fixed id, and setProgress, the only method that
 * cancels, removes it: 78978 for lift calls, 7826 for incoming calls and 78958 for missed calls.
 * startForeground cancels all of these plus 6541. Posts that pass a null id get a time-based id
 * from generateId.
 */
package com.telnolor.kone.residential.notification2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.notification.templates.AppUpdateNotification
import com.telnolor.kone.residential.notification.templates.BackgroundServiceNotification
import com.telnolor.kone.residential.notification.templates.BulletinNotification
import com.telnolor.kone.residential.notification.templates.DefaultNotification
import com.telnolor.kone.residential.notification.templates.IncomingCallNotification
import com.telnolor.kone.residential.notification.templates.LiftCallNotification
import com.telnolor.kone.residential.notification.templates.MissedCallNotification
import com.telnolor.kone.residential.ui.main.MainActivity
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.RingtoneHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("TooManyFunctions")
class NotificationHelper(
    private val context: Context,
    private val ringtoneHelper: RingtoneHelper
) : NotificationController {
    /**
     * The single manager used for every post, cancel and channel creation in this class.
     */
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    companion object {
        // Builds the id from day of month, hour, minute and second, so the 31st at 23:59:59 gives
        // 31235959, well below Int.MAX_VALUE. Two calls in the same second, or at the same time a
        // month later, return the same id, and posting under an existing id replaces that
        // notification.
        fun generateId(): Int {
            val now = Date()
            return Integer.parseInt(SimpleDateFormat("ddHHmmss", Locale.getDefault()).format(now))
        }
    }

    private fun buildIncomingCallChannel(ringTone: Uri, callAudioAttributes: AudioAttributes): NotificationChannel {
        // Built only from registerIncomingCallChannel, so it exists only on Android Q and later.
        // Android does not let an app change the sound or vibration of an existing channel, so
        // changes here do not reach installs that already have it.
        return NotificationChannel(
            "INCOMING_CALL_ID",
            context.getString(R.string.notification_channel_intercom_call),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            vibrationPattern = buildVibrationPattern()
            setShowBadge(false)

            setSound(ringTone, callAudioAttributes)
        }
    }

    private fun registerIncomingCallChannel() {
        // This check sits inside cancelNotification's Android O check, so on O through P no
        // incoming call channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val ringTone: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            val callAudioAttributes = createCallAudioAttributes()
            val incomingCallChannel: NotificationChannel = buildIncomingCallChannel(ringTone, callAudioAttributes)

            notificationManager.createNotificationChannel(incomingCallChannel)
        }
    }

    private fun createCallAudioAttributes(): AudioAttributes {

        // The channel ringtone plays with notification usage and sonification content type, not
        // ringtone usage.
        return AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
    }

    private fun createChannel(channelId: String, channelName: String, importance: Int, showBadge: Boolean) {
        // Creating a channel whose id already exists does not change its importance, so editing an
        // importance argument does not affect installs that already have that channel.
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.setShowBadge(showBadge)
        notificationManager.createNotificationChannel(channel)
    }

    private fun buildMainActivityPendingIntent(context: Context): PendingIntent {
        val activityIntent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed when starting an activity from a non-activity context, and
            // CLEAR_TASK makes MainActivity the only activity in the new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Both callers share request code 0, and FLAG_UPDATE_CURRENT keeps one PendingIntent that
        // is updated in place rather than duplicated.
        return PendingIntent.getActivity(
            context,
            0,
            activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun buildVibrationPattern(): LongArray{
        // The first value of an Android vibration pattern is the delay before vibrating, and the
        // rest alternate on and off durations. So 0 followed by thirty 1000 values gives fifteen
        // one-second on/off cycles with no initial wait.
        return LongArray(31) {1000L}
            .also { it[0] = 0L }
    }

    /**
     * @param notificationId If null is passed as notificationId,
     * an id is generated from the current date and time
     */
    private fun postNotification(notification: Notification, notificationId: Int?) {
        notificationManager.notify(
            notificationId ?: generateId(),
            notification
        )
    }


    override fun updateNotification(
        commonName: String?,
        itemType: String?,
        objectName: String?
    ) {
        // Posted under 78978, which cancelLiftCallNotification removes. The three arguments fill
        // the message template in order, and a null one is formatted as "null".
        postNotification(
            LiftCallNotification(context).build(
                context.getString(R.string.liftCallNotification_title),
                String.format(context.getString(R.string.liftCallNotification_message), commonName, itemType, objectName),
                intent = null
            ),
            78978
        )
    }

    override fun cancelNotification() {
        // Creates channels and cancels nothing. Below Android O channels do not exist, so it does
        // nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createChannel("DEFAULT_NOTIFICATION_CHANNEL", context.getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_HIGH, false)
            createChannel("APP_UPDATE_CHANNEL_ID", context.getString(R.string.notification_channel_update), NotificationManager.IMPORTANCE_HIGH, false)

            if (isBackgroundServiceChannelEnabled()) {
                createChannel("BACKGROUND_SERVICE_CHANNEL", context.getString(R.string.notification_channel_background_service), NotificationManager.IMPORTANCE_LOW, false)
            }

            if (isIncomingCallChannelEnabled()) {
                registerIncomingCallChannel()
            }

            // Only the bulletin and lift call channels show a badge; the others pass false.
            if (isBulletinChannelEnabled()) {
                createChannel("BULLETIN_CHANNEL", context.getString(R.string.notification_channel_bulletins), NotificationManager.IMPORTANCE_HIGH, true)
            }


            if (isLiftCallChannelEnabled()) {
                createChannel("INCOMING_LiFT_CALL_ID", "LiftCall", NotificationManager.IMPORTANCE_HIGH, true)
            }
        }
    }

    fun cancelBackgroundServiceNotification() {
        setProgress(6541)
    }

    override fun addAction(
        notificationTitle: String,
        notificationMessage: String,
        intent: PendingIntent?,
        id: Int
    ) {
        // The caller picks the id, so reusing an id replaces the earlier default notification.
        postNotification(
            DefaultNotification(context).build(
                notificationTitle, notificationMessage, intent
            ),
            id
        )
    }

    override fun startForeground() {
        // Clears the background service, incoming call, lift call and missed call ids. Each step
        // only cancels one id, so their order has no effect.
        cancelBackgroundServiceNotification()

        hideNotification()

        cancelLiftCallNotification()

        cancelCallerNameNotification()
    }

    override fun dismiss() {
        val builder = AppUpdateNotification(context)
        // Posted under 5234, the same id stopForeground uses, so whichever runs last replaces the
        // other.
        val notification = builder.buildRemoteLogout(buildMainActivityPendingIntent(context))
        postNotification(notification, 5234)
    }

    /**
     * All four return true, so cancelNotification creates every guarded channel.
     */
    private fun isIncomingCallChannelEnabled() = true
    private fun isBackgroundServiceChannelEnabled() = true
    private fun isBulletinChannelEnabled() = true
    private fun isLiftCallChannelEnabled() = true

    override fun buildNotification(): Notification {
        // Only builds the notification; nothing is posted here.
        val builder = BackgroundServiceNotification(context)
        return builder.build()
    }

    override fun showProgress(bulletinTitle: String, bulletinMessage: String, notificationId: Int?) {
        // A null notificationId makes postNotification use generateId, so such bulletins do not
        // replace one another unless they fall in the same second.
        postNotification(
            BulletinNotification(context).build(bulletinTitle, bulletinMessage),
            notificationId
        )
    }

    fun cancelLiftCallNotification() {
        setProgress(78978)
    }

    fun cancelCallerNameNotification() {
        setProgress(78958)
    }

    override fun hideNotification() {
        setProgress(7826)
    }

    override fun setProgress(notificationId: Int){
        // Every cancel method in this class ends here with its fixed id.
        notificationManager.cancel(notificationId)
    }

    override fun stopForeground() {
        val builder = AppUpdateNotification(context)
        // Shares id 5234 with dismiss, so it replaces the remote logout notification if that one
        // is showing.
        val notification = builder.buildSmartphoneReplacement(buildMainActivityPendingIntent(context))
        postNotification(notification, 5234)
    }

    override fun displayCallNotification(mCallerName: String?, isVideo: Boolean) {
        ringtoneHelper.prepare()
        val notification = IncomingCallNotification(context).build(mCallerName, isVideo)
        // FLAG_INSISTENT repeats the sound until the notification is cancelled or opened.
        // hideNotification cancels it through id 7826, which startForeground also clears.
        notification.flags = notification.flags or NotificationCompat.FLAG_INSISTENT
        postNotification(notification, 7826)
    }

    override fun setChannel(callerName: String) {
        // Posted under 78958, the id that cancelCallerNameNotification removes.
        postNotification(
            MissedCallNotification(context).buildMissedCall(callerName),
            78958
        )
    }
}
