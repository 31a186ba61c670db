/*
 * Turns each AccessResult reported by a door session into a State update for one device. Most
 * results that end an attempt are mapped to a State and a success flag, then handed with the
 * session and device to ConnectionOpener.reportStateWithFlag at the end of onStatus. Prompt-type
 * results and a few others return early instead. They push a state straight into the session's
 * nearByDevices subject, call ConnectionOpener.reportState, or write an access log entry, so they
 * never reach the final report.
 */
package a.a.a.a.c.mapping

import app.ble.api.BleConnector.SecurityLevel
import app.ble.connection.DoorSession.AccessResult
import app.ble.connection.DoorSession.StatusListener
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.OpeningType

/**
 * session supplies the nearByDevices subject, the access log manager and the timeout holder used
 * below. shortId may be null, in which case the INVALID_AUTHID_INFO branch skips holding the
 * device back.
 */
class AccessMessageHandler(
        val session: ConnectionOpener,
        val device: DeviceWithState,
        val shortId: Short?
) : StatusListener {
    override fun onStatus(message: AccessResult) {
        // Declared without a value, so every branch that falls through to the final report must
        // assign it; a new result mapped that way will not compile unless it sets newState.
        val newState: State
        // result is the flag passed on with newState: only DOOR_OPENED yields true, and every
        // other branch that reaches the report yields false.
        val result = when (message) {
            AccessResult.DOOR_OPENED -> {
                newState = State.DOOR_OPENED
                true
            }
            AccessResult.INVALID_AUTHID -> {
                newState = State.INVALID_AUTHID
                false
            }
            AccessResult.INVALID_PIN -> {
                newState = State.INVALID_PIN
                false
            }
            AccessResult.AUTH_TIMEOUT -> {
                newState = State.AUTH_TIMEOUT
                false
            }
            AccessResult.INVALID_KEYID -> {
                newState = State.INVALID_KEY_ID
                false
            }
            AccessResult.ERROR -> {
                newState = State.ERROR
                false
            }
            AccessResult.MAC_BLOCKED -> {
                newState = State.MAC_BLOCKED
                false
            }
            AccessResult.CANCELLED -> {
                newState = State.CANCELLED
                false
            }
            AccessResult.INVALID_CARD -> {
                newState = State.INVALID_CARD
                false
            }
            AccessResult.INVALID_FINGER -> {
                newState = State.INVALID_FINGER
                false
            }
            AccessResult.INTERRUPTED -> {
                newState = State.INTERRUPTED
                false
            }
            AccessResult.INVALID_VALID_FROM_TO -> {
                newState = State.INVALID_VALID_FROM_TO
                false
            }
            AccessResult.AP_ACCESS_NOT_ENABLED -> {
                newState = State.AP_ACCESS_NOT_ENABLED
                false
            }
            AccessResult.INVALID_TIME_PROFILE -> {
                newState = State.INVALID_TIME_PROFILE
                false
            }
            AccessResult.LFA_ACCESS_LIMITED -> {
                newState = State.LFA_ACCESS_LIMITED
                false
            }
            AccessResult.DOOR_LOCKED -> {
                newState = State.DOOR_LOCKED
                false
            }
            AccessResult.APB_BROKEN -> {
                newState = State.APB_BROKEN
                false
            }
            // Emitted directly to the nearby-device stream rather than through reportState, and
            // returns so that no success flag is reported.
            AccessResult.CONNECTED_TAP_READY -> {
                session.nearByDevices.onNext(device.withState(State.CONNECTED_TAP_READY))
                return
            }
            AccessResult.USE_PIN -> {
                ConnectionOpener.reportState(session, device, State.USE_PIN)
                return
            }
            AccessResult.USE_CARD -> {
                ConnectionOpener.reportState(session, device, State.USE_CARD)
                return
            }
            AccessResult.USE_FINGER -> {
                ConnectionOpener.reportState(session, device, State.USE_FINGER)
                return
            }
            // Only records a touch opening under the device's mac and name; no state is published
            // for this result.
            AccessResult.DEVICE_TOUCHED -> {
                session.accessLogManager.logOpening(device.mac, OpeningType.TOUCH, device.deviceName)
                return
            }
            AccessResult.ALGORITHM_PREVENTED_NOT_APPROACHING -> {
                newState = State.ALGORITHM_PREVENTED_NOT_APPROACHING
                false
            }
            AccessResult.ALGORITHM_PREVENTED_NOT_MOVING -> {
                newState = State.ALGORITHM_PREVENTED_NOT_MOVING
                false
            }
            // Publishes INVALID_AUTHID to the nearby-device stream without the flag report that
            // the plain INVALID_AUTHID result gets.
            AccessResult.INVALID_AUTHID_INFO -> {
                session.nearByDevices.onNext(device.withState(State.INVALID_AUTHID))
                // Holds the device back with a strong timeout when its short id is known
                if (shortId != null) {
                    session.bleTimeoutedDeviceHolderR.connect(device.mac, shortId, SecurityLevel.STRONG)
                }
                return
            }
            AccessResult.AUTH_SOMEONE_ELSE -> {
                newState = State.AUTH_SOMEONE_ELSE
                false
            }
            AccessResult.INVALID_SEQUENCE -> {
                newState = State.INVALID_SEQUENCE
                false
            }
            else -> return
        }
        // Reached only by branches that assigned newState; results not listed in the when return
        // early through else and produce no report.
        ConnectionOpener.reportStateWithFlag(session, device, newState, result)
    }
}
