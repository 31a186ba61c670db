/*
 * Drives one door-opening exchange with a BLE device as a DeviceRequest. onResponse either uses a
 * known Location2 or first sends GetInfoRequest so that the LocationLookup can supply one, and
 * handleLocation then starts the secure session. Each device reply arrives in onMessage, which
 * parses it and dispatches on its command code: START_SECURE, then an optional GET_PUB_KEY, then
 * an OpenDoorRequest, and finally NOTIFY events. Results go to resultListener and newly fetched
 * keys go to keysCallback, while three Disposable fields hold the lookup, PIN and tap-timer
 * subscriptions.
 */
package app.ble.access

import app.ble.event.Optional
import app.ble.request2.GetInfoRequest
import app.ble.request2.GetPubKeyRequest
import app.ble.request2.OpenDoorRequest
import app.ble.request2.StartSecureRequest
import app.ble.scan.model.BleDeviceAdvData
import app.ble.scan.zipNonNull
import app.message.AppMessage
import app.protocol.codes.CommandCode
import app.protocol.codes.DoorMode
import app.protocol.codes.AccessEvent as Event
import app.protocol.codes.FailureReason as Reason
import app.protocol.codes.ResultCode
import app.response.CommandResponse
import app.response.GetInfoResponse
import app.response.GetPubKeyResponse
import app.response.IdentifyResponse
import app.response.NotifyResponse
import app.response.StartSecureResponse
import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit

/**
 * When both location and lookup are given, location takes priority; when neither is given,
 * onResponse ends the request at once. authSource is read only after the device asks for a PIN.
 */
class OpenDoorState(
        mac: String,
        deviceName: String,
        val location: Location2?,
        val lookup: LocationLookup?,
        val keysCallback: KeysCallback,
        val authSource: Observable<Optional<String>>,
        val resultListener: ResultListener
) : DeviceRequest(mac, deviceName) {

    /**
     * Disposes the subscriptions left from an earlier attempt, so a stale tap timer, PIN wait or
     * lookup does not fire during the new connection.
     */
    override fun connect() {
        lookupSubscription?.dispose()
        authSubscription?.dispose()
        tapSubscription?.dispose()
    }

    /**
     * active is a constant true, so this state always reports ready.
     */
    override fun isReady() = active

    /**
     * Chooses the path. With both null it logs and finishes; with a known location it copies the
     * ids into the fields and starts the session with the advertising data; otherwise it asks for
     * info and waits for GET_INFO in onMessage.
     */
    override fun onResponse(advData: BleDeviceAdvData?) {
        if (location == null && lookup == null) {
            BleLog.writer.warn(TAG, "Location and get info cannot be null at the same time!")
            encrypted = true
            notifyFinished()
        } else if (location != null) {
            locationId = location.locationId
            keyId = location.keyId
            authId = location.authId
            handleLocation(advData, location)
        } else if (lookup != null) {
            sendRequest(GetInfoRequest())
        }
    }

    override fun onMessage(readData: ByteArray) {
        // Any reply from the device cancels the pending five-second tap timer set in
        // handleLocation, whatever its command is.
        tapSubscription?.dispose()
        val message = AppMessage.parser.parse(readData)
        val response = CommandResponse.factory.parse(message)
        BleLog.writer.info(TAG, "NEW RESPONSE: $response")
        when (response.method) {
            CommandCode.GET_INFO -> {
                val infoResponse = response as GetInfoResponse
                // Without a lookup, the info reply is ignored. When the LocationLookupAction built
                // here is invoked, it starts the lookup, and the lookup's outcome later reaches
                // LocationConsumer or UnknownLocationConsumer.
                when (val location = lookup) {
                    null -> {
                    }
                    else -> {
                        zipNonNull(
                                infoResponse.location,
                                infoResponse.keyId,
                                infoResponse.counter,
                                infoResponse.name,
                                infoResponse.version,
                                LocationLookupAction(location, this, infoResponse)
                        )
                    }
                }
            }
            CommandCode.NOTIFY -> {
                val notifyResponse = response as NotifyResponse
                // Events that end the exchange report a result and set the inherited encrypted
                // flag. USE_PIN, USE_CARD and USE_FINGER only report a prompt and leave the flag
                // alone, and unknown events are ignored.
                when (notifyResponse.event) {
                    Event.DOOR_OPENED -> {
                        resultListener.onResult(AccessResult.DOOR_OPENED)
                        encrypted = true
                    }
                    Event.AUTH_FAILED -> {
                        // The failure reason refines AUTH_FAILED. For example, Reason.DOOR_LOCKED
                        // reports AccessResult.DOOR_LOCKED, and any reason not listed reports
                        // ERROR.
                        resultListener.onResult(when (notifyResponse.reason) {
                            Reason.INVALID_AUTHID -> AccessResult.INVALID_AUTHID
                            Reason.INVALID_PIN -> AccessResult.INVALID_PIN
                            Reason.TIMEOUT -> AccessResult.AUTH_TIMEOUT
                            Reason.INVALID_CARD -> AccessResult.INVALID_CARD
                            Reason.INVALID_FINGER -> AccessResult.INVALID_FINGER
                            Reason.INVALID_VALID_FROM_TO -> AccessResult.INVALID_VALID_FROM_TO
                            Reason.AP_ACCESS_NOT_ENABLED -> AccessResult.AP_ACCESS_NOT_ENABLED
                            Reason.INVALID_TIME_PROFILE -> AccessResult.INVALID_TIME_PROFILE
                            Reason.LFA_ACCESS_LIMITED -> AccessResult.LFA_ACCESS_LIMITED
                            Reason.DOOR_LOCKED -> AccessResult.DOOR_LOCKED
                            Reason.APB_BROKEN -> AccessResult.APB_BROKEN
                            else -> AccessResult.ERROR
                        })
                        encrypted = true
                    }
                    Event.INVALID_AUTHID -> {
                        resultListener.onResult(AccessResult.INVALID_AUTHID)
                        encrypted = true
                    }
                    Event.INVALID_PIN -> {
                        resultListener.onResult(AccessResult.INVALID_PIN)
                        encrypted = true
                    }
                    Event.INVALID_CARD -> {
                        resultListener.onResult(AccessResult.INVALID_CARD)
                        encrypted = true
                    }
                    Event.INVALID_FINGER -> {
                        resultListener.onResult(AccessResult.INVALID_FINGER)
                        encrypted = true
                    }
                    Event.USE_PIN -> {
                        // Waits up to 60 seconds for the first value of authSource, and a value
                        // goes to ResultConsumer. A timeout, or a source that completes empty
                        // (firstOrError then emits NoSuchElementException), goes to
                        // AuthErrorConsumer, which only logs.
                        authSubscription = authSource.firstOrError().timeout(60L, TimeUnit.SECONDS)
                                .subscribe(ResultConsumer<Optional<String>>(this), AuthErrorConsumer(this))
                        resultListener.onResult(AccessResult.USE_PIN)
                    }
                    Event.USE_CARD -> {
                        resultListener.onResult(AccessResult.USE_CARD)
                    }
                    Event.USE_FINGER -> {
                        resultListener.onResult(AccessResult.USE_FINGER)
                    }
                    Event.AUTH_TIMEOUT -> {
                        resultListener.onResult(AccessResult.AUTH_TIMEOUT)
                        encrypted = true
                    }
                    else -> {
                    }
                }
            }
            CommandCode.START_SECURE -> {
                val startSecureResponse = response as StartSecureResponse
                when (startSecureResponse.status) {
                    ResultCode.OK -> {
                        // The device's random is kept as lastResponse and pairs with the client
                        // random that handleLocation stored as lastMessage.
                        connected = true
                        lastResponse = startSecureResponse.random!!
                        val pubKeyResponse = startSecureResponse.key
                        // If the device returns a key id, it replaces keyId and the public key is
                        // fetched before opening. Without one, the door-open request is sent at
                        // once with authId.
                        if (pubKeyResponse != null) {
                            keyId = pubKeyResponse
                            sendRequest(GetPubKeyRequest(pubKeyResponse, authId))
                        } else {
                            sendRequest(OpenDoorRequest(authId, null, DoorMode.DOOR_OPEN.value))
                        }
                    }
                    ResultCode.INVALID_KEYID -> {
                        resultListener.onResult(AccessResult.INVALID_KEYID)
                        encrypted = true
                    }
                    else -> {
                        resultListener.onResult(AccessResult.ERROR)
                        encrypted = true
                    }
                }
            }
            CommandCode.IDENTIFY -> {
                val identifyResponse = response as IdentifyResponse
                when (identifyResponse.status) {
                    // An OK identify reply changes nothing; only the failure codes report a result
                    // here.
                    ResultCode.OK -> {
                    }
                    ResultCode.MAC_BLOCKED -> {
                        resultListener.onResult(AccessResult.MAC_BLOCKED)
                        encrypted = true
                    }
                    else -> {
                        resultListener.onResult(AccessResult.ERROR)
                        encrypted = true
                    }
                }
            }
            CommandCode.GET_PUB_KEY -> {
                val getPubKeyResponse = response as GetPubKeyResponse
                when (getPubKeyResponse.status) {
                    ResultCode.OK -> {
                        // Copied to locals because var properties cannot be smart cast. The keys
                        // reach keysCallback and the open request is sent only when locationId,
                        // keyId (possibly taken from START_SECURE) and the returned pubKey are all
                        // non-null.
                        val tempLocationId = locationId
                        val tempKeyId = keyId
                        val tempPubKey = getPubKeyResponse.pubKey
                        if (tempLocationId != null && tempPubKey != null && tempKeyId != null) {
                            keysCallback.onKeysReady(tempLocationId, tempKeyId, tempPubKey)
                            sendRequest(OpenDoorRequest(authId, null, DoorMode.DOOR_OPEN.value))
                        }
                    }
                    ResultCode.MAC_BLOCKED -> {
                        resultListener.onResult(AccessResult.MAC_BLOCKED)
                        encrypted = true
                    }
                    else -> {
                        resultListener.onResult(AccessResult.ERROR)
                        encrypted = true
                    }
                }
            }
            else -> {
                BleLog.writer.warn(TAG, "Unexpected method: ${response.method}")
            }
        }
    }

    /**
     * Called from onResponse with advertising data and from LocationConsumer with null. Null,
     * touchActive or tapRequired starts the session. For example, advData with touchActive false
     * and tapRequired false reports CANCELLED and finishes.
     */
    fun handleLocation(advData: BleDeviceAdvData?, location: Location2) {
        BleLog.writer.debug(TAG, advData.toString())
        if (advData == null || advData.touchActive || advData.tapRequired) {
            // Delaying the subscription by five seconds makes DeferredStopCallable run only if no
            // reply first disposes tapSubscription in onMessage; its value then goes to
            // TimeoutConsumer.
            tapSubscription = Single.fromCallable(DeferredStopCallable<Unit>(this))
                    .delaySubscription(5L, TimeUnit.SECONDS)
                    .subscribe(TimeoutConsumer(this), TapErrorConsumer(this))

            val startSecureRequest = StartSecureRequest(location.keyId, location.pubKey)

            // Stored before sending, so it is already set when the START_SECURE reply arrives.
            lastMessage = startSecureRequest.clientRandom
            sendRequest(startSecureRequest)
        } else {
            BleLog.writer.info(TAG, "Not in tap mode or touch active, cancelling opening door.")
            resultListener.onResult(AccessResult.CANCELLED)
            encrypted = true
            notifyFinished()
        }
    }

    /**
     * Stops the PIN wait, the lookup and the tap timer, as connect does; the fields keep their
     * disposed values.
     */
    override fun onCancel() {
        authSubscription?.dispose()
        lookupSubscription?.dispose()
        tapSubscription?.dispose()
    }

    /**
     * Arrays are compared and hashed by content, so two instances holding equal bytes are equal
     * and hash alike, which reference-based array comparison would not give.
     */
    class Location2(val locationId: String, val keyId: ByteArray, val pubKey: ByteArray, val authId: ByteArray) {
        override fun toString(): String {
            return "Location(locationId=$locationId, keyId=${keyId.contentToString()}, pubKey=${pubKey.contentToString()}, authId=${authId.contentToString()})"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Location2) return false
            return locationId == other.locationId
                    && keyId.contentEquals(other.keyId)
                    && pubKey.contentEquals(other.pubKey)
                    && authId.contentEquals(other.authId)
        }

        override fun hashCode(): Int {
            // Combines the string hash and the three content hashes with multiplier 31, which
            // keeps hashCode consistent with equals.
            var result = locationId.hashCode()
            result = 31 * result + keyId.contentHashCode()
            result = 31 * result + pubKey.contentHashCode()
            result = 31 * result + authId.contentHashCode()
            return result
        }
    }

    /**
     * Receives the location id, key id and public key once a GET_PUB_KEY reply supplies a public
     * key.
     */
    interface KeysCallback {
        fun onKeysReady(locationId: String, keyId: ByteArray, pubKey: ByteArray)
    }

    /**
     * The implementation must signal the given subject: success reaches LocationConsumer and an
     * error reaches UnknownLocationConsumer.
     */
    interface LocationLookup {
        fun lookUp(locationId: String, keyId: ByteArray, counter: Short, name: String, version: String, subject: SingleSubject<Location2>)
    }

    interface ResultListener {
        fun onResult(result: AccessResult)
    }

    /**
     * A subscription is replaced when a new wait starts, and connect and onCancel dispose all
     * three.
     */
    var authSubscription: Disposable? = null
    var lookupSubscription: Disposable? = null
    var tapSubscription: Disposable? = null
    val active: Boolean = true
    /**
     * Filled from a known Location2 in onResponse or by LocationConsumer after a lookup;
     * START_SECURE may later overwrite keyId.
     */
    var locationId: String? = null
    var keyId: ByteArray? = null
    var pubKey: ByteArray? = null
    var authId: ByteArray? = null

    /**
     * USE_PIN, USE_CARD and USE_FINGER are prompts sent while the exchange continues. Every other
     * value is reported together with the encrypted flag being set, and CANCELLED comes only from
     * handleLocation.
     */
    enum class AccessResult {
        DOOR_OPENED,
        INVALID_AUTHID,
        INVALID_PIN,
        AUTH_TIMEOUT,
        INVALID_KEYID,
        ERROR,
        MAC_BLOCKED,
        CANCELLED,
        INVALID_CARD,
        INVALID_FINGER,
        INVALID_VALID_FROM_TO,
        AP_ACCESS_NOT_ENABLED,
        INVALID_TIME_PROFILE,
        LFA_ACCESS_LIMITED,
        DOOR_LOCKED,
        APB_BROKEN,
        USE_PIN,
        USE_CARD,
        USE_FINGER
    }
}
