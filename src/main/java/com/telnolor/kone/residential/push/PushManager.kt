/*
 * Sets up and tears down push messaging around the Firebase instance ID. initializePush fetches
 * the token asynchronously; on success registerToken launches a coroutine that, unless the app is
 * inactive, starts two independent coroutines, one sending the token to the backend API and one
 * handing it to SIP push. disablePushes deletes the instance ID. Failures are caught and logged
 * rather than propagated, since the GlobalScope coroutines have no caller waiting on them; most
 * are also reported to EventTracker.
 */
package com.telnolor.kone.residential.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

open class PushManager(private val eventTracker: EventTracker, private val pushMediator: PushMediator) {

    open fun initializePush() {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                if (!task.isSuccessful) {
                    Timber.i("""Push initialization failed: ${task.exception?.message ?: null}""")
                    // A failed task may carry no exception, so a generic one is built to keep the
                    // failure report non-null.
                    reportRegisterFailure((task.exception ?: Exception("Push initialization failed")))
                    return
                }

                val token: String? = task.result?.token
                // A successful task with a null token registers nothing and reports nothing.
                if (token != null) {
                    eventTracker.track(EventTracker.AnalyticsEvent.TokenRegistered())
                    registerToken(token)
                }
            }
        })
    }

    open fun disablePushes() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // deleteInstanceId blocks while it does network work, which is why this runs on
                // Dispatchers.IO.
                FirebaseInstanceId.getInstance().deleteInstanceId()
                eventTracker.track(EventTracker.AnalyticsEvent.PushesDisabled())
            } catch (e: Exception) {
                reportDeregisterFailure(e)
                Timber.e(e)
            }
        }
    }

    private fun registerTokenWithApi(token: String) {
        // Runs on the default dispatcher; a failure here is reported but does not stop the SIP
        // registration running alongside it.
        GlobalScope.launch {
            try {
                pushMediator.registerPushTokenWithApi(token)
                eventTracker.track(EventTracker.AnalyticsEvent.TokenRegisteredWithApi())
            } catch (e: Exception) {
                reportTokenTransmitFailure(e)
                Timber.e(e)
            }
        }
    }

    private fun registerSipPushToken(token: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                with(pushMediator) {
                    // handleSipPushToken runs before connectSipPush; if it throws, connectSipPush
                    // is skipped and the failure is only logged, not tracked.
                    handleSipPushToken(token)
                    connectSipPush()
                }
            } catch (e: Exception) {
                Timber.e("Failed to register sip push token with $e")
            }
        }
    }

    /**
     * Each report helper passes the same reason key to both source and classifier and uses an
     * empty string when the exception has no message.
     */
    private fun reportRegisterFailure(e: Exception) = eventTracker.track(
        EventTracker.AnalyticsEvent.PushRegisterFailed(
            EventReasonContainer(
                EventReasonSource.fromException(e, "system_push_register_fail"),
                EventTracker.AnalyticsEvent.ErrorClassifier.classify(e, "system_push_register_fail"),
                e.message.orEmpty()
            )
        )
    )

    private fun reportDeregisterFailure(e: Exception) = eventTracker.track(
        EventTracker.AnalyticsEvent.PushDeregisterFailed(
            EventReasonContainer(
                EventReasonSource.fromException(e, "system_push_deregister_firebase_fail"),
                EventTracker.AnalyticsEvent.ErrorClassifier.classify(
                    e,
                    "system_push_deregister_firebase_fail"
                ),
                e.message.orEmpty()
            )
        )
    )

    private fun reportTokenTransmitFailure(e: Exception) = eventTracker.track(
        EventTracker.AnalyticsEvent.PushTokenTransmitFailed(
            EventReasonContainer(
                EventReasonSource.fromException(e, "system_push_token_transmit_fail"),
                EventTracker.AnalyticsEvent.ErrorClassifier.classify(
                    e,
                    "system_push_token_transmit_fail"
                ),
                e.message.orEmpty()
            )
        )
    )

    private fun registerToken(token: String) {
        GlobalScope.launch {
            // Checked once per token; if the app is inactive, neither the API nor the SIP
            // registration happens for this token.
            if (pushMediator.isAppInactive()) {
                return@launch
            }
            Timber.d("Push token received")
            registerTokenWithApi(token)
            registerSipPushToken(token)
        }
    }
}
