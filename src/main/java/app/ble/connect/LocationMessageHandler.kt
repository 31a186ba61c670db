/*
 * Turns each access result from the door-opening flow into a state update for one device, emitted
 * through ReliableDeviceConnector. The owner and device are fixed at construction, so every
 * callback reports for the same device. Final outcomes go through emitStateUpdateWithFlag, with
 * the flag true only for DOOR_OPENED. Prompts asking for a PIN, card or finger go through
 * emitStateUpdate, which takes no flag. Results not listed in the mapping are dropped.
 */
package app.ble.connect

import app.ble.access.OpenDoorState.AccessResult
import app.ble.access.OpenDoorState.ResultListener
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.State

/**
 * Implements ResultListener so it can be handed to the door-opening flow as the receiver of its
 * results.
 */
internal class LocationMessageHandler(private val owner: ReliableDeviceConnector, private val device: DeviceWithState) : ResultListener {

	// ResultListener
	override fun onResult(message: AccessResult) {
		// Each matched result causes exactly one emission, and any result that falls through to
		// else causes none.
		when (message) {
			// This is the only branch that passes true; every other outcome below passes false.
			AccessResult.DOOR_OPENED                   -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.DOOR_OPENED, true)
			AccessResult.INVALID_AUTHID                -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.INVALID_AUTHID, false)
			AccessResult.INVALID_PIN                   -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.INVALID_PIN, false)
			AccessResult.AUTH_TIMEOUT                  -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.AUTH_TIMEOUT, false)
			// The names differ here: AccessResult.INVALID_KEYID maps to State.INVALID_KEY_ID.
			AccessResult.INVALID_KEYID                 -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.INVALID_KEY_ID, false)
			AccessResult.ERROR                         -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.ERROR, false)
			AccessResult.MAC_BLOCKED                   -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.MAC_BLOCKED, false)
			AccessResult.CANCELLED                     -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.CANCELLED, false)
			AccessResult.INVALID_CARD                  -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.INVALID_CARD, false)
			AccessResult.INVALID_FINGER                -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.INVALID_FINGER, false)
			AccessResult.INVALID_VALID_FROM_TO         -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.INVALID_VALID_FROM_TO, false)
			AccessResult.AP_ACCESS_NOT_ENABLED         -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.AP_ACCESS_NOT_ENABLED, false)
			AccessResult.INVALID_TIME_PROFILE          -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.INVALID_TIME_PROFILE, false)
			AccessResult.LFA_ACCESS_LIMITED            -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.LFA_ACCESS_LIMITED, false)
			AccessResult.DOOR_LOCKED                   -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.DOOR_LOCKED, false)
			AccessResult.APB_BROKEN                    -> ReliableDeviceConnector.emitStateUpdateWithFlag(owner, device, State.APB_BROKEN, false)
			// These three results are requests for a further credential, not final outcomes, so
			// they use the flagless emitter.
			AccessResult.USE_PIN                       -> ReliableDeviceConnector.emitStateUpdate(owner, device, State.USE_PIN)
			AccessResult.USE_CARD                      -> ReliableDeviceConnector.emitStateUpdate(owner, device, State.USE_CARD)
			AccessResult.USE_FINGER                    -> ReliableDeviceConnector.emitStateUpdate(owner, device, State.USE_FINGER)
			else                                       -> Unit
		}
	}
}
