/*
 * Turns access-control outcomes into analytics events for the EventTracker. reportError maps known
 * error texts to a reason source and reason. The other methods each wrap a door model, device
 * state or message into one fixed event type. Every event goes straight to eventTracker.track, and
 * nothing is buffered or kept between calls.
 */
package com.telnolor.kone.residential.access

import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState

class AccessEventReporter (
	private val eventTracker: EventTracker
){
	/**
	 * Packs the three reason parts into an EventReasonContainer and sends them as an ErrorEvent
	 * tied to the door.
	 */
	private fun trackError(
		reasonSource: EventReasonSource,
		reason: EventErrorReason,
		reasonDetail: String?,
		model: AccessDoorModel
	) {
		eventTracker.track(
			AnalyticsEvent.ErrorEvent(
				reason = EventReasonContainer(
					reasonSource = reasonSource,
					reason = reason,
					reasonDetail = reasonDetail
				),
				accessDoorModel = model
			)
		)
	}

	fun reportError(errorMessage: String, accessDoorModel: AccessDoorModel) {
		// Matching uses the exact text, case and punctuation included. For example, "Outside of
		// validity." with its trailing period becomes App/OutsideOfValidity, while the same text
		// without the period falls through to Unknown/UnknownError. The out-of-range message
		// produces no event, and every tracked case keeps the raw message as the reason detail.
		when (errorMessage) {
			"ERROR_MESSAGE_OUT_OF_RANGE" -> { return }
			"Rejected by ble lib" -> trackError(
				EventReasonSource.BleLib,
				EventErrorReason.RejectedByBleLib,
				errorMessage,
				accessDoorModel
			)
			"Outside of validity." -> trackError(
				EventReasonSource.App,
				EventErrorReason.OutsideOfValidity,
				errorMessage,
				accessDoorModel
			)
			"Outside of time profile" -> trackError(
				EventReasonSource.App,
				EventErrorReason.OutsideOfTimeProfile,
				errorMessage,
				accessDoorModel
			)
			else -> trackError(
				EventReasonSource.Unknown,
				EventErrorReason.UnknownError,
				errorMessage,
				accessDoorModel
			)
		}
	}

	/**
	 * The device state's string form becomes the reason detail. The reason is whatever the caller
	 * passes, and the source is always BleLib.
	 */
	fun reportDeviceState(deviceWithState: DeviceWithState, eventReason: EventErrorReason, model: AccessDoorModel?) {
		eventTracker.track(
			AnalyticsEvent.DeviceStateEvent(
				reason = EventReasonContainer(
					reasonSource = EventReasonSource.BleLib,
					reason = eventReason,
					reasonDetail = deviceWithState.state.toString()
				),
				accessDoorModel = model)
		)
	}

	/**
	 * Sent as an information event rather than an error, with reason DoorOutOfRange and the fixed
	 * detail AUTH_TIMEOUT.
	 */
	fun reportAuthTimeout(model: AccessDoorModel?) {
		eventTracker.track(
			AnalyticsEvent.InformationEvent(
				reason = EventReasonContainer(
					reasonSource = EventReasonSource.BleLib,
					reason = EventErrorReason.DoorOutOfRange,
					reasonDetail = "AUTH_TIMEOUT"
				),
				accessDoorModel = model)
		)
	}

	/**
	 * Same shape as reportAuthTimeout, but with App as the source and the caller's message as the
	 * detail. The reason is always DoorOutOfRange.
	 */
	fun reportInformation(informationMessage: String, model: AccessDoorModel?) {
		eventTracker.track(
			AnalyticsEvent.InformationEvent(
				reason = EventReasonContainer(
					reasonSource = EventReasonSource.App,
					reason = EventErrorReason.DoorOutOfRange,
					reasonDetail = informationMessage
				),
				accessDoorModel = model
			)
		)
	}

	/**
	 * Sends only the door's twoNLocationId, whereas the open, close and reject events below carry
	 * the whole model.
	 */
	fun trackAccess(doorModel: AccessDoorModel) = eventTracker.track(AnalyticsEvent.AccessDoorEvent(doorModel.twoNLocationId))

	fun reportDoorOpened(doorModel: AccessDoorModel){
		eventTracker.track(AnalyticsEvent.DoorOpenedEvent(accessDoorModel = doorModel))
	}

	fun reportDoorClosed(doorModel: AccessDoorModel){
		eventTracker.track(AnalyticsEvent.DoorClosedEvent(accessDoorModel = doorModel))
	}

	fun reportDoorRejected(doorModel: AccessDoorModel){
		eventTracker.track(AnalyticsEvent.DoorRejectedEvent(accessDoorModel = doorModel))
	}


}
