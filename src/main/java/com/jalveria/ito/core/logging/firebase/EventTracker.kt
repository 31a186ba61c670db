package com.jalveria.ito.core.logging.firebase

import android.content.Context
import com.jalveria.ito.core.data.entities.data.Door
import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.network.exception.ParseWebserviceException
import logging.core.Logger
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The app's analytics: each event is recorded by its name and parameters. There is no analytics
 * backend here, so the events go to the app log (logging.core.Logger).
 */
class EventTracker(context: Context) {

    fun track(event: AnalyticsEvent) {
        Logger.info("Analytics event %s %s", event.name, event.params)
    }

    /** An analytics event: its name and parameters. */
    sealed class AnalyticsEvent(val name: String, vararg params: Pair<String, Any?>) {
        val params: Map<String, Any?> = params.toMap()

        /** The reason of a failed event, read from its exception. */
        object ErrorClassifier {
            @JvmStatic
            fun classify(exception: Exception, eventName: String): EventErrorReason {
                val reason = when (exception) {
                    is UnknownHostException, is ConnectException -> EventErrorReason.NoInternetConnection
                    is SocketTimeoutException -> EventErrorReason.Timeout
                    is HttpException -> if (exception.code() == 429) EventErrorReason.TooManyRequests else EventErrorReason.UnknownError
                    is ParseWebserviceException -> EventErrorReason.ParsingException
                    is IOException -> EventErrorReason.NoInternetConnection
                    else -> EventErrorReason.UnknownError
                }
                Logger.debug("%s: reason %s of %s", eventName, reason, exception)
                return reason
            }
        }

        // App, services, widget
        class AppStartedEvent : AnalyticsEvent("AppStartedEvent")
        class ServiceCreated(serviceName: String) : AnalyticsEvent("ServiceCreated", "service" to serviceName)
        class ServiceDestroyed(serviceName: String) : AnalyticsEvent("ServiceDestroyed", "service" to serviceName)
        class ServiceStarted(serviceName: String) : AnalyticsEvent("ServiceStarted", "service" to serviceName)
        class ServiceStopped(serviceName: String) : AnalyticsEvent("ServiceStopped", "service" to serviceName)
        class WidgetCreated(door: Door?, liftGroupId: String, liftGroupName: String, siteName: String) :
            AnalyticsEvent("WidgetCreated", "door" to door?.description, "lift_group_id" to liftGroupId, "lift_group_name" to liftGroupName, "site_name" to siteName)
        class WidgetDeleted(door: Door?, liftGroupId: String, liftGroupName: String, siteName: String) :
            AnalyticsEvent("WidgetDeleted", "door" to door?.description, "lift_group_id" to liftGroupId, "lift_group_name" to liftGroupName, "site_name" to siteName)
        class WidgetNeedsReconfiguration : AnalyticsEvent("WidgetNeedsReconfiguration")

        // Sign-in, session, user data
        class LoginSuccessEvent : AnalyticsEvent("LoginSuccessEvent")
        class LoginFailureEvent(reason: EventReasonContainer) : AnalyticsEvent("system_sign_in_fail", *reason.toParams())
        class GenericFailureEvent(eventReason: EventReasonContainer) : AnalyticsEvent("system_sign_in_fail", *eventReason.toParams())
        class AuthFailure(reason: EventReasonContainer) : AnalyticsEvent("AuthFailure", *reason.toParams())
        class SessionStartedEvent : AnalyticsEvent("SessionStartedEvent")
        class TokenRefreshedEvent : AnalyticsEvent("TokenRefreshedEvent")
        class SignedOutEvent : AnalyticsEvent("SignedOutEvent")
        class ActivateFailedEvent(eventReason: EventReasonContainer) : AnalyticsEvent("system_activate_fail", *eventReason.toParams())
        class RegisterDeviceFailedEvent(eventReason: EventReasonContainer) : AnalyticsEvent("system_register_device_fail", *eventReason.toParams())
        class DeviceRegisteredEvent : AnalyticsEvent("DeviceRegisteredEvent")
        class ResetPasswordEvent(eventReason: EventReasonContainer) : AnalyticsEvent("system_reset_password_fail", *eventReason.toParams())
        class UserDataEvent(reason: EventReasonContainer) : AnalyticsEvent("UserDataEvent", *reason.toParams())
        class RefreshStart : AnalyticsEvent("RefreshStart")

        // Push
        class TokenRegistered : AnalyticsEvent("TokenRegistered")
        class TokenRegisteredWithApi : AnalyticsEvent("TokenRegisteredWithApi")
        class PushesDisabled : AnalyticsEvent("PushesDisabled")
        class PushRegisterFailed(reason: EventReasonContainer) : AnalyticsEvent("system_push_register_fail", *reason.toParams())
        class PushDeregisterFailed(reason: EventReasonContainer) : AnalyticsEvent("system_push_deregister_firebase_fail", *reason.toParams())
        class PushTokenTransmitFailed(reason: EventReasonContainer) : AnalyticsEvent("system_push_token_transmit_fail", *reason.toParams())
        class PushTokenTransmitted : AnalyticsEvent("PushTokenTransmitted")
        class PushReceived(sipAccount: String, sipClientIdentifier: String) :
            AnalyticsEvent("PushReceived", "sip_account" to sipAccount, "sip_client_identifier" to sipClientIdentifier)
        class SipRegistered(sipAccount: String, sipClientIdentifier: String) :
            AnalyticsEvent("SipRegistered", "sip_account" to sipAccount, "sip_client_identifier" to sipClientIdentifier)
        class RequestFailed(errorReason: EventReasonContainer, sipAccount: String, sipClientIdentifier: String) :
            AnalyticsEvent("visit_voip_push_register_fail", *errorReason.toParams(), "sip_account" to sipAccount, "sip_client_identifier" to sipClientIdentifier)
        class LiftCallDetails(details: String) : AnalyticsEvent("LiftCallDetails", "details" to details)
        class Message(message: String) : AnalyticsEvent("Message", "message" to message)
        class SipNumber(sipNumber: String) : AnalyticsEvent("SipNumber", "sip_number" to sipNumber)

        // Access (doors)
        class InitFailureEvent(reason: EventReasonContainer) : AnalyticsEvent("exception_ble_initialise_fail", *reason.toParams())
        class ErrorEvent(reason: EventReasonContainer, accessDoorModel: AccessDoorModel? = null) :
            AnalyticsEvent("ErrorEvent", *reason.toParams(), "door" to accessDoorModel?.twoNLocationId)
        class DeviceStateEvent(reason: EventReasonContainer, accessDoorModel: AccessDoorModel?) :
            AnalyticsEvent("DeviceStateEvent", *reason.toParams(), "door" to accessDoorModel?.twoNLocationId)
        class InformationEvent(reason: EventReasonContainer, accessDoorModel: AccessDoorModel?) :
            AnalyticsEvent("InformationEvent", *reason.toParams(), "door" to accessDoorModel?.twoNLocationId)
        class DoorOpenedEvent(doorId: String) : AnalyticsEvent("DoorOpenedEvent", "door" to doorId) {
            constructor(accessDoorModel: AccessDoorModel) : this(accessDoorModel.twoNLocationId)
        }
        class DoorClosedEvent(accessDoorModel: AccessDoorModel) : AnalyticsEvent("DoorClosedEvent", "door" to accessDoorModel.twoNLocationId)
        class DoorRejectedEvent(accessDoorModel: AccessDoorModel) : AnalyticsEvent("DoorRejectedEvent", "door" to accessDoorModel.twoNLocationId)

        // Elevator
        class AccessDoorEvent(doorId: String) : AnalyticsEvent("AccessDoorEvent", "door" to doorId)
        class AutoLiftResponseEvent(liftGroupDescription: String) : AnalyticsEvent("AutoLiftResponseEvent", "lift_group" to liftGroupDescription)
        class AutoLiftFailedEvent(reason: EventReasonContainer) : AnalyticsEvent("access_elevator_auto_fail", *reason.toParams())
        class ReasonFailedEvent(reason: EventReasonContainer) : AnalyticsEvent("access_elevator_auto_fail", *reason.toParams())
        class LiftGroupEvent(liftGroupId: String) : AnalyticsEvent("LiftGroupEvent", "lift_group_id" to liftGroupId)
        class DefaultEvent : AnalyticsEvent("DefaultEvent")
        class ElevatorCallFailedEvent(reasonDetails: EventReasonContainer) : AnalyticsEvent("elevator_manual_fail", *reasonDetails.toParams())
        class LiftCallStarted(liftGroupId: String) : AnalyticsEvent("LiftCallStarted", "lift_group_id" to liftGroupId)
        class ElevatorSkipped(reason: EventReasonContainer) : AnalyticsEvent("ElevatorSkipped", *reason.toParams())
        class OnOpenWebsocket : AnalyticsEvent("OnOpenWebsocket")
        class OnCloseWebsocket : AnalyticsEvent("OnCloseWebsocket")
        class CodeEvent(reason: EventReasonContainer) : AnalyticsEvent("CodeEvent", *reason.toParams())
        class MessageEvent(reason: EventReasonContainer) : AnalyticsEvent("MessageEvent", *reason.toParams())

        // Feedback
        class Cancelled : AnalyticsEvent("Cancelled")
        class FeedbackSucceeded : AnalyticsEvent("FeedbackSucceeded")
        class FeedbackSendFailed(reason: EventReasonContainer) : AnalyticsEvent("feedback_send_fail", *reason.toParams())

        // Visit (video doorbell)
        class TakeScreenshot : AnalyticsEvent("TakeScreenshot")
        class ReasonEvent(reason: EventReasonContainer) : AnalyticsEvent("visit_elevator_auto_fail", *reason.toParams())
        class EventReasonEvent(reason: EventReasonContainer) : AnalyticsEvent("EventReasonEvent", *reason.toParams())
        class CallClosedEvent(reason: EventReasonContainer) : AnalyticsEvent("CallClosedEvent", *reason.toParams())
        class SipClosedEvent(reason: EventReasonContainer) : AnalyticsEvent("SipClosedEvent", *reason.toParams())
        class SipExternalClosedEvent(reason: EventReasonContainer) : AnalyticsEvent("SipExternalClosedEvent", *reason.toParams())
        class ReasonRejectEvent(reason: EventReasonContainer) : AnalyticsEvent("ReasonRejectEvent", *reason.toParams())
        class PortSipErrorEvent(reason: EventReasonContainer, sipAccountNumber: String, protocol: String) :
            AnalyticsEvent("PortSipErrorEvent", *reason.toParams(), "sip_account" to sipAccountNumber, "protocol" to protocol)
        class SipErrorCodeEvent(code: Int, sipAccountNumber: String, protocol: String) :
            AnalyticsEvent("SipErrorCodeEvent", "code" to code, "sip_account" to sipAccountNumber, "protocol" to protocol)
        class SipNumberReasonEvent(reason: EventReasonContainer, sipNumber: String, reasonCode: String) :
            AnalyticsEvent("SipNumberReasonEvent", *reason.toParams(), "sip_number" to sipNumber, "reason_code" to reasonCode)
        class SipNumbersEvent(calleeNumber: String, callerNumber: String) :
            AnalyticsEvent("SipNumbersEvent", "callee" to calleeNumber, "caller" to callerNumber)
        class CallerNameEvent(callerName: String) : AnalyticsEvent("CallerNameEvent", "caller_name" to callerName)
        class CallerRelatedEvent(callerName: String) : AnalyticsEvent("CallerRelatedEvent", "caller_name" to callerName)
        class IntercomNameEvent(intercomName: String) : AnalyticsEvent("IntercomNameEvent", "intercom_name" to intercomName)
        class DetailsEvent(details: String) : AnalyticsEvent("DetailsEvent", "details" to details)
        class NullableDetailsEvent(details: String?) : AnalyticsEvent("NullableDetailsEvent", "details" to details)
        class PlainEvent : AnalyticsEvent("PlainEvent")
        class ResetEvent : AnalyticsEvent("ResetEvent")
    }
}
