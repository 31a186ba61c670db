package app.ble.connect

import app.ble.access.OpenDoorState.AccessResult
import app.ble.access.OpenDoorState.ResultListener
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.State

internal class LocationMessageHandler(private val owner: ReliableDeviceConnector, private val device: DeviceWithState) : ResultListener {

	// ResultListener
	override fun onResult(message: AccessResult) {
		when (message) {
			AccessResult.DOOR_OPENED                   -> owner.emitStateUpdateWithFlag (device, State.DOOR_OPENED, true)
			AccessResult.RESULT_REJECTED               -> owner.emitStateUpdateWithFlag (device, State.INVALID_AUTHID, false)
			AccessResult.PIN_INVALID                   -> owner.emitStateUpdateWithFlag (device, State.INVALID_PIN, false)
			AccessResult.RESULT_TIMEOUT                -> owner.emitStateUpdateWithFlag (device, State.AUTH_TIMEOUT, false)
			AccessResult.INVALID_KEY_ID                -> owner.emitStateUpdateWithFlag (device, State.INVALID_KEY_ID, false)
			AccessResult.RESULT_FAIL                   -> owner.emitStateUpdateWithFlag (device, State.ERROR, false)
			AccessResult.MAC_BLOCKED                   -> owner.emitStateUpdateWithFlag (device, State.MAC_BLOCKED, false)
			AccessResult.CANCELLED                     -> owner.emitStateUpdateWithFlag (device, State.CANCELLED, false)
			AccessResult.INVALID_CARD                  -> owner.emitStateUpdateWithFlag (device, State.INVALID_CARD, false)
			AccessResult.INVALID_FINGER                -> owner.emitStateUpdateWithFlag (device, State.INVALID_FINGER, false)
			AccessResult.INVALID_VALID_FROM_TO         -> owner.emitStateUpdateWithFlag (device, State.INVALID_VALID_FROM_TO, false)
			AccessResult.AP_ACCESS_NOT_ENABLED         -> owner.emitStateUpdateWithFlag (device, State.AP_ACCESS_NOT_ENABLED, false)
			AccessResult.INVALID_TIME_PROFILE          -> owner.emitStateUpdateWithFlag (device, State.INVALID_TIME_PROFILE, false)
			AccessResult.LFA_ACCESS_LIMITED            -> owner.emitStateUpdateWithFlag (device, State.LFA_ACCESS_LIMITED, false)
			AccessResult.DOOR_LOCKED                   -> owner.emitStateUpdateWithFlag (device, State.DOOR_LOCKED, false)
			AccessResult.APB_BROKEN                    -> owner.emitStateUpdateWithFlag (device, State.APB_BROKEN, false)
			AccessResult.PIN_NEW                       -> owner.emitStateUpdate (device, State.USE_PIN)
			AccessResult.CARD_NEW                      -> owner.emitStateUpdate (device, State.USE_CARD)
			AccessResult.FINGER_NEW                    -> owner.emitStateUpdate (device, State.USE_FINGER)
			else                                       -> Unit
		}
	}
}
