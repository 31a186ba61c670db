/*
 * Runs one BLE session with a door device as a chain of request and reply steps that ends in
 * door-open requests. start either sends StartSecure for a known Location or first asks for
 * GetInfo so a LocationProvider can supply one. handleResponse parses each reply and sends the
 * next request: StartSecure, then GetPubKey if needed, then CredentialsInfo, then PhoneInfo, then
 * waiting for taps. After that, NOTIFY events are turned into AccessResult values for the
 * StatusListener. The session's location, the inherited pendingData, pendingResponse, isClosed and
 * isResponded, and several disposables for timers and subscriptions are shared across these steps,
 * and stop cancels the disposables.
 */
package app.ble.connection

import app.ble.event.Optional
import app.ble.frame.Message
import ble.protocol.CredentialType
import ble.protocol.DoorState
import ble.protocol.FailReason
import ble.protocol.EventType as NotifyEvent
import ble.protocol.MessageType as ResponseMethod
import ble.protocol.ResultStatus as ResponseStatus
import ble.protocol.TapMode
import app.ble.request.AlgorithmRequest
import app.ble.request.CredentialsInfoRequest
import app.ble.request.DoorOpenRequest
import app.ble.request.GetInfoRequest
import app.ble.request.GetPubKeyRequest
import app.ble.request.PhoneInfoRequest
import app.ble.request.StartSecureRequest
import app.ble.response.CredentialsInfoResponse
import app.ble.response.GetInfoResponse
import app.ble.response.GetPubKeyResponse
import app.ble.response.IdentifyResponse
import app.ble.response.NotifyResponse
import app.ble.response.PhoneInfoResponse
import app.ble.response.Response
import app.ble.response.StartSecureResponse
import app.ble.scan.zipNonNull
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.shared.smart_algorithm.IBleAlgorithmManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Needs either location or locationProvider, or start ends the session at once. If tapPending is
 * true, the first open request goes out with USER_TAP as soon as the phone info step finishes,
 * instead of reporting CONNECTED_TAP_READY.
 */
class DoorSession(
    mac: String,
    val name: String,
    internal var location: Location?,
    private val locationProvider: LocationProvider?,
    private val keyStore: KeyListener,
    private val tapObservable: Observable<Optional<String>>,
    @JvmField val statusListener: StatusListener,
    private val unlockObservable: Observable<Unit>,
    private val algorithmManager: IBleAlgorithmManager,
    private var tapPending: Boolean,
    private val userId: String,
    private val userSecret: String
) :
    BleConnection(mac, name) {

    /**
     * While awaitLocationTap's subscription is live, each emission sends one DoorOpenRequest with
     * TapMode.NO_TAP.
     */
    @JvmField val tapSubject = PublishSubject.create<Unit>()

    /**
     * Five-second no-reply timer from startResponseTimeout; every incoming response disposes it.
     */
    private var timeoutSubscription: Disposable? = null
    private var locationSubscription: Disposable? = null
    /**
     * Sixty-second wait for a PIN from tapObservable; the next response of any kind disposes it.
     */
    private var pinSubscription: Disposable? = null
    /**
     * Three-second delay before CONNECTED_TAP_READY is reported again after a door-open or
     * auth-failed event.
     */
    private var readySubscription: Disposable? = null
    /**
     * Only stop disposes this one; disposeSubscriptions leaves it alone.
     */
    var pendingSubscription: Disposable? = null

    interface KeyListener {

        /**
         * Called once GET_PUB_KEY succeeds, with the location's id, its current keyId and the
         * public key just received.
         */
        fun store(locationId: String, keyId: ByteArray, pubKey: ByteArray)
    }

    /**
     * keyId and pubKey are var because the handshake overwrites them: a StartSecure peerKey
     * replaces keyId and a GetPubKey reply replaces pubKey.
     */
    data class Location(val locationId: String, var keyId: ByteArray, var pubKey: ByteArray, val authId: ByteArray)

    interface LocationProvider {

        /**
         * The caller passes a SingleSubject that already has LocationConsumer subscribed, so
         * emitting a Location into result continues the handshake with an open request.
         */
        fun provide(location: String, keyId: ByteArray, counter: Short, name: String, version: String, result : SingleSubject<Location>)
    }

    interface StatusListener {

        fun onStatus(result: AccessResult)
    }

    /**
     * Mixes final outcomes with progress prompts such as USE_PIN, USE_CARD, DEVICE_TOUCHED and
     * CONNECTED_TAP_READY, all sent through the same StatusListener.
     */
    enum class AccessResult {
        DOOR_OPENED, INVALID_AUTHID, INVALID_PIN, AUTH_TIMEOUT, INVALID_KEYID, ERROR, MAC_BLOCKED, CANCELLED,
        INVALID_CARD, INVALID_FINGER, INTERRUPTED, INVALID_VALID_FROM_TO, AP_ACCESS_NOT_ENABLED, INVALID_TIME_PROFILE,
        LFA_ACCESS_LIMITED, DOOR_LOCKED, APB_BROKEN, CONNECTED_TAP_READY, USE_PIN, USE_CARD, USE_FINGER, DEVICE_TOUCHED,
        ALGORITHM_PREVENTED_NOT_APPROACHING, ALGORITHM_PREVENTED_NOT_MOVING, INVALID_AUTHID_INFO, AUTH_SOMEONE_ELSE, INVALID_SEQUENCE
    }

    /**
     * Unlike stop, this keeps pendingSubscription.
     */
    fun disposeSubscriptions() {
        BleLog.debug(tag, "disposeDisposables, name: $name, mac: $mac")
        locationSubscription?.dispose()
        pinSubscription?.dispose()
        timeoutSubscription?.dispose()
        readySubscription?.dispose()
    }

    override fun handleResponse(readData: ByteArray) {
        BleLog.verbose(tag, "notifyReadingFinished, name: $name, mac: $mac")
        // A reply arrived, so the five-second timer must not call notifyTimeout. Ending the PIN
        // wait also means a late tap can no longer send a PIN open request.
        timeoutSubscription?.dispose()
        pinSubscription?.dispose()
        // The casts below assume the parser returns the subtype that matches response.method; a
        // mismatch throws ClassCastException.
        val response = Response.parser.parse(Message.parse(readData, mac, name))
        BleLog.info(tag, "NEW RESPONSE: $response, name: $name, mac: $mac")
        when (val method = response.method) {
            ResponseMethod.GET_INFO -> {
                response as GetInfoResponse
                // Does nothing without a provider. The device-reported name is ignored (`_`) and
                // the session's own name is passed on instead.
                locationProvider?.let { provider ->
                    zipNonNull(response.location, response.keyId, response.counter, response.name, response.version) { locationId, id, serialNumber, _, version ->
                        provider.provide(locationId, id, serialNumber, name, version,
                            SingleSubject.create<Location>().also { single -> single.subscribe(LocationConsumer(this@DoorSession)) })
                    }
                }
            }
            ResponseMethod.START_SECURE -> {
                response as StartSecureResponse
                when (response.status) {
                    ResponseStatus.OK -> {
                        // The `!!` throws if an OK reply has no random. With a peerKey, keyId is
                        // replaced and the new public key is fetched. Without one, the flow goes
                        // straight to CredentialsInfo. If location is null, nothing is sent.
                        isClosed = true
                        pendingResponse = response.random!!
                        response.peerKey?.let {
                            location?.keyId = it
                            location?.let { location -> send(GetPubKeyRequest(location.keyId, location.authId)) }
                        } ?: run {
                            location?.let { location -> send(CredentialsInfoRequest(location.authId))
                            }
                        }
                    }
                    // Both non-OK branches are final: the outcome is reported, isResponded is set
                    // and no further request is sent.
                    ResponseStatus.INVALID_KEYID -> {
                        statusListener.onStatus(AccessResult.INVALID_KEYID)
                        isResponded = true
                    }
                    else -> {
                        statusListener.onStatus(AccessResult.ERROR)
                        isResponded = true
                    }
                }
            }
            ResponseMethod.CREDENTIALS_INFO -> {
                response as CredentialsInfoResponse
                when (response.status) {
                    // OK and any unexpected status both move on to PhoneInfo; only INVALID_AUTHID
                    // stops the flow, and it also calls notifyTimeout.
                    ResponseStatus.OK -> send(PhoneInfoRequest(userId, userSecret))
                    ResponseStatus.INVALID_AUTHID -> {
                        statusListener.onStatus(AccessResult.INVALID_AUTHID_INFO)
                        isResponded = true
                        notifyTimeout()
                    }
                    else -> {
                        BleLog.error(tag, "Unexpected response: ${response.status}, id: $userId, name: $name, mac: $mac")
                        send(PhoneInfoRequest(userId, userSecret))
                    }
                }
            }
            // Every status leads to awaitLocationTap; non-OK statuses are only logged.
            ResponseMethod.PHONE_INFO -> {
                response as PhoneInfoResponse
                when (response.status) {
                    ResponseStatus.OK -> {
                        awaitLocationTap()
                    }
                    ResponseStatus.INVALID_ID -> {
                        BleLog.error(tag, "Invalid id: $userId, name: $name, mac: $mac")
                        awaitLocationTap()
                    }
                    else -> {
                        BleLog.error(tag, "Unexpected response for id: ${response.status}, id: $userId, name: $name, mac: $mac")
                        awaitLocationTap()
                    }
                }
            }
            // OK sends nothing, while MAC_BLOCKED or any other status is reported as final.
            ResponseMethod.IDENTIFY -> {
                response as IdentifyResponse
                when (response.status) {
                    ResponseStatus.OK -> {
                    }
                    ResponseStatus.MAC_BLOCKED -> {
                        statusListener.onStatus(AccessResult.MAC_BLOCKED)
                        isResponded = true
                    }
                    else -> {
                        statusListener.onStatus(AccessResult.ERROR)
                        isResponded = true
                    }
                }
            }
            ResponseMethod.GET_PUB_KEY -> {
                response as GetPubKeyResponse
                when (response.status) {
                    ResponseStatus.OK -> {
                        // The `!!` throws on an OK reply without a key. The key is stored through
                        // keyStore before CredentialsInfo is requested.
                        location?.pubKey = response.pubKey!!
                        location?.let {
                            keyStore.store(it.locationId, it.keyId, it.pubKey)
                            send(CredentialsInfoRequest(it.authId))
                        }
                    }
                    else -> {
                        // MAC_BLOCKED keeps its own result and every other failure becomes ERROR.
                        statusListener.onStatus(if (response.status == ResponseStatus.MAC_BLOCKED) AccessResult.MAC_BLOCKED else AccessResult.ERROR)
                        isResponded = true
                    }
                }
            }
            ResponseMethod.NOTIFY -> {
                response as NotifyResponse
                when (response.event) {
                    NotifyEvent.AUTH_FAILED -> {
                        // Each known FailReason maps to the AccessResult of the same name; an
                        // unlisted or missing reason gives ERROR. The ready timer then
                        // re-announces CONNECTED_TAP_READY three seconds later.
                        response.reason?.let {
                            statusListener.onStatus(
                                when (it) {
                                    FailReason.INVALID_AUTHID -> AccessResult.INVALID_AUTHID
                                    FailReason.INVALID_PIN -> AccessResult.INVALID_PIN
                                    FailReason.INVALID_CARD -> AccessResult.INVALID_CARD
                                    FailReason.INVALID_FINGER -> AccessResult.INVALID_FINGER
                                    FailReason.INTERRUPTED -> AccessResult.INTERRUPTED
                                    FailReason.TIMEOUT -> AccessResult.AUTH_TIMEOUT
                                    FailReason.INVALID_VALID_FROM_TO -> AccessResult.INVALID_VALID_FROM_TO
                                    FailReason.AP_ACCESS_NOT_ENABLED -> AccessResult.AP_ACCESS_NOT_ENABLED
                                    FailReason.INVALID_TIME_PROFILE -> AccessResult.INVALID_TIME_PROFILE
                                    FailReason.LFA_ACCESS_LIMITED -> AccessResult.LFA_ACCESS_LIMITED
                                    FailReason.DOOR_LOCKED -> AccessResult.DOOR_LOCKED
                                    FailReason.APB_BROKEN -> AccessResult.APB_BROKEN
                                    FailReason.AUTH_SOMEONE_ELSE -> AccessResult.AUTH_SOMEONE_ELSE
                                    FailReason.INVALID_SEQUENCE -> AccessResult.INVALID_SEQUENCE
                                    else -> AccessResult.ERROR
                                }
                            )
                        } ?: statusListener.onStatus(AccessResult.ERROR)
                        startReadyTimer()
                    }
                    NotifyEvent.AUTH_CONTINUE -> {
                        response.credential?.let {
                            when (it) {
                                CredentialType.PIN -> {
                                    statusListener.onStatus(AccessResult.USE_PIN)
                                    // Waits for the first tapObservable value for at most 60
                                    // seconds. A value sends a PIN open request, while a timeout
                                    // or error sends an open request with every field null.
                                    pinSubscription = tapObservable.firstOrError().timeout(60, TimeUnit.SECONDS).subscribe(PinSuccessConsumer(this), PinErrorConsumer(this))
                                }
                                // Card and finger prompts are only reported; this side sends
                                // nothing for them.
                                CredentialType.CARD -> {
                                    statusListener.onStatus(AccessResult.USE_CARD)
                                }
                                CredentialType.FINGER -> {
                                    statusListener.onStatus(AccessResult.USE_FINGER)
                                }
                                else -> {}
                            }
                        }
                    }
                    NotifyEvent.TOUCHED -> {
                        statusListener.onStatus(AccessResult.DEVICE_TOUCHED)
                        // The result subscription is not stored. Success answers
                        // AlgorithmRequest(true); an error answers AlgorithmRequest(false) after
                        // reporting why.
                        algorithmManager.canOpen(mac).subscribe(AlgorithmSuccessConsumer(this), AlgorithmErrorConsumer(this))
                    }
                    NotifyEvent.DOOR_OPENED -> {
                        statusListener.onStatus(AccessResult.DOOR_OPENED)
                        // Schedules CONNECTED_TAP_READY three seconds after the open is reported.
                        startReadyTimer()
                    }
                    else -> {
                    }
                }
            }
            else -> {
                BleLog.error(tag, "Unexpected method: $method, name: $name, mac: $mac")
            }
        }
    }

    /**
     * Chooses between three paths. With both inputs null the session ends at once. With a
     * location, GetInfo is skipped and StartSecure is sent. With only a provider, GetInfo is sent
     * first.
     */
    override fun start() {
        val locationInfo = location
        val locationProvider = locationProvider
        if(locationInfo == null && locationProvider == null){
            BleLog.error(tag, "Location and get info cannot be null at the same time, name: $name, mac: $mac")
            // Marks the session answered before notifyTimeout, so ending it here counts as
            // answered.
            isResponded = true
            notifyTimeout()
        }else if(locationInfo != null) {
            sendOpenRequest(locationInfo)
        }else if(locationProvider != null){
            // The timer starts before the send, so a device that never answers GetInfo ends the
            // session after five seconds.
            startResponseTimeout()
            send(GetInfoRequest())
        }
    }

    /**
     * Stores the client random in pendingData and starts the five-second timer before sending
     * StartSecure.
     */
    fun sendOpenRequest(locationData: Location){
        val startSecure = StartSecureRequest(locationData.keyId, locationData.pubKey)
        pendingData = startSecure.clientRandom
        startResponseTimeout()
        send(startSecure)
    }

    fun awaitLocationTap() {
        // Disposing first means a repeated PHONE_INFO reply does not leave two subscriptions that
        // would each send an open request per tap.
        locationSubscription?.dispose()
        // Taps reported by the device map to NO_TAP, explicit unlock requests to USER_TAP
        locationSubscription = tapSubject.map(NoTapMapper).mergeWith(unlockObservable.map(UserTapMapper)).subscribe({ tap ->
            BleLog.debug(tag, "${tap.name}, name: $name, mac: $mac")
            // A tap while location is null is dropped without a request.
            location?.let {
                send(DoorOpenRequest(it.authId, null,
                    doorState = DoorState.DOOR_OPEN.value, tap = tap))
            }
        }, {
            BleLog.error(tag, "No location for device, name: $name, mac: $mac")
            BleLog.exception(tag, it)
        })

        // tapPending is consumed once: an immediate USER_TAP open goes out and the flag is
        // cleared, so a later call reports CONNECTED_TAP_READY instead.
        if (tapPending) {
            location?.let { send(DoorOpenRequest(it.authId, null, doorState = DoorState.DOOR_OPEN.value, tap = TapMode.USER_TAP)) }
            tapPending = false
        } else {
            statusListener.onStatus(AccessResult.CONNECTED_TAP_READY)
        }
    }

    /**
     * Disposes all five disposables, including pendingSubscription, which disposeSubscriptions
     * skips.
     */
    override fun stop() {
        locationSubscription?.dispose()
        pinSubscription?.dispose()
        pendingSubscription?.dispose()
        timeoutSubscription?.dispose()
        readySubscription?.dispose()
    }

    /**
     * notifyTimeout runs only when the delayed subscription fires after five seconds; any response
     * disposes it first. The success handler only logs, and the field is overwritten on each call.
     */
    fun startResponseTimeout() {
        timeoutSubscription = Single.fromCallable(Callable {
            notifyTimeout()
        }).delaySubscription(5, TimeUnit.SECONDS).subscribe(
            { BleLog.error(tag, "There was no response, so the connection is terminated, name: $name, mac: $mac") },
            { BleLog.exception(tag, it) })
    }


    /**
     * Disposing the earlier timer restarts the window. For example, DOOR_OPENED at 0 s followed by
     * AUTH_FAILED at 2 s yields a single CONNECTED_TAP_READY at 5 s.
     */
    fun startReadyTimer() {
        readySubscription?.dispose()
        readySubscription = Single.fromCallable(Callable {
            statusListener.onStatus(AccessResult.CONNECTED_TAP_READY) }).delaySubscription(3, TimeUnit.SECONDS).subscribe(UnitNoopConsumer, ErrorNoopConsumer)
    }

    /**
     * Sends the received value as the PIN, with no authId.
     */
    class PinSuccessConsumer(private val dezimator: DoorSession) : Consumer<Optional<String>> {
        override fun accept(t: Optional<String>) {
            dezimator.send(DoorOpenRequest(null, t.value, null, null))
        }
    }

    /**
     * Reached on the 60-second timeout or any stream error; it still sends an open request, with
     * every field null.
     */
    class PinErrorConsumer(private val dezimator: DoorSession) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            dezimator.send(DoorOpenRequest(null, null, null, null))
        }
    }

    /**
     * Used with ErrorNoopConsumer on the ready timer so both its result and any error are
     * swallowed instead of going unhandled.
     */
    object UnitNoopConsumer : Consumer<Unit> {
        override fun accept(t: Unit) {
        }
    }

    object ErrorNoopConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    class AlgorithmSuccessConsumer(private val session: DoorSession) : Consumer<Unit> {
        override fun accept(t: Unit) {
            session.send(AlgorithmRequest(true))
        }
    }

    /**
     * Only the two algorithm exceptions become AccessResult values; other errors are just logged.
     * Every path still answers the device with AlgorithmRequest(false).
     */
    class AlgorithmErrorConsumer(private val session: DoorSession) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            BleLog.verbose(session.tag, "Algorithm prevented open, name: ${session.name}, mac: ${session.mac}")
            when (t) {
                is AlgorithmNotMovingException ->
                    session.statusListener.onStatus(AccessResult.ALGORITHM_PREVENTED_NOT_MOVING)
                is AlgorithmNotApproachingException ->
                    session.statusListener.onStatus(AccessResult.ALGORITHM_PREVENTED_NOT_APPROACHING)
                else -> BleLog.exception(session.tag, t)
            }
            session.send(AlgorithmRequest(false))
        }
    }

    class LocationConsumer(private val session: DoorSession) : Consumer<Location> {
        override fun accept(t: Location) {
            // The session gets a new Location that shares the same arrays, so later keyId or
            // pubKey reassignments on it leave the provider's object as it was. The open request
            // uses the object that was emitted.
            session.location = Location(t.locationId, t.keyId, t.pubKey, t.authId)
            session.sendOpenRequest(t)
        }
    }

    /**
     * Maps tapSubject emissions to NO_TAP in awaitLocationTap.
     */
    object NoTapMapper : Function<Unit, TapMode> {
        override fun apply(t: Unit): TapMode {
            return TapMode.NO_TAP
        }
    }

    /**
     * Maps unlockObservable emissions to USER_TAP in awaitLocationTap.
     */
    object UserTapMapper : Function<Unit, TapMode> {
        override fun apply(t: Unit): TapMode {
            return TapMode.USER_TAP
        }
    }
}
