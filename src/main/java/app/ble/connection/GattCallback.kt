/*
 * Manages one BLE GATT connection, from connect through service discovery and enabling indications
 * to framed, encrypted exchanges with the device, and tears it down on disconnect or timeout. On
 * connect it starts RSSI polling and a 9 second setup timeout, then discovers services and enables
 * indications first on the command characteristic and then on the response characteristic. Once
 * both descriptor writes finish it cancels the timeout and calls abstractProcess.start(). Outgoing
 * data from onWrite becomes a ChunkedGattWriter queued on a subject, and a ready signal lets only
 * one request be written at a time. Incoming notifications collect in a SecureMessageBuffer until
 * it is marked complete, then the drained result goes to abstractProcess.handleResponse.
 */
package app.ble.connection

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import a.a.a.a.c.transfer.ChunkedGattWriter
import a.a.a.a.c.transfer.SecureMessageBuffer
import app.ble.event.disposal.AddressDisposable
import app.ble.event.disposal.DisposeBag
import app.ble.event.disposal.Disconnectable
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.dto.ScanResult2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Acts as the Android GATT callback, the observer abstractProcess sends outgoing data to, and the
 * Disconnectable registered in disposeBag under the device address.
 */
class GattCallback(val abstractProcess: BleConnection,
                   private val connectionStateSubject: Subject<ConnectionState>,
                   private val rssiSubject: Subject<ScanResult2>,
                   val disposeBag: DisposeBag) : BluetoothGattCallback(), BleConnection.BleObserver, Disconnectable {

    val TAG = GattCallback::class.java.simpleName

    /**
     * Assigned in onServicesDiscovered once the service is found, and passed to the write of each
     * request's first chunk.
     */
    private lateinit var service: BluetoothGattService
    /**
     * Stays null until the first CONNECTED callback, so writes and onTimeout do nothing before
     * then.
     */
    private var gatt: BluetoothGatt? = null
    private var retryDisposable: Disposable? = null
    private var timeoutDisposable: Disposable? = null
    /**
     * Set on connect and compared in onDescriptorWrite to log how long setup took.
     */
    private var connectTime = 0L
    /**
     * Passed to each new SecureMessageBuffer and replaced by the drained buffer's iv after each
     * complete message, so each message is read with the value left by the one before it.
     */
    private var key = ByteArray(16)
    /**
     * Passed to each new ChunkedGattWriter and replaced by the writer's iv after its first chunk,
     * so requests chain the value in the order they are written.
     */
    private var iv = ByteArray(16)

    /**
     * Cancels the timers, the write pipeline and RSSI polling, and stops the process, but does not
     * disconnect the GATT link itself. The holder is cleared so a later CONNECTED starts a new
     * RSSI poll.
     */
    override val disposeAction: () -> Unit = {
        timeoutDisposable?.dispose()
        retryDisposable?.dispose()
        dataReadyDisposable.dispose()
        connectDelayHolder.disposable?.dispose()
        connectDelayHolder.disposable = null
        abstractProcess.stop()
    }

    // Each written request is paired with one ready signal, so only one request is written at a time
    private object FirstItemSelector : BiFunction<ChunkedGattWriter, Unit, ChunkedGattWriter> {
        /**
         * Drops the Unit ready signal so only the writer passes downstream.
         */
        override fun apply(t1: ChunkedGattWriter, t2: Unit): ChunkedGattWriter = t1
    }

    /**
     * Success handler for the service discovery retry Single, whose Unit result has no use.
     */
    private object UnitIgnorer : Consumer<Unit> {
        override fun accept(t: Unit) {
        }
    }

    /**
     * Shared mutable slot, so ObserverErrorLogger can clear the RSSI poll reference the callback
     * checks.
     */
    class ConnectDelayHolder {
        var disposable: Disposable? = null
    }

    /**
     * Requests an RSSI read on every interval tick; the result arrives in onReadRemoteRssi.
     */
    private class RssiReader(val gatt: BluetoothGatt) : Consumer<Long> {
        override fun accept(t: Long) {
            gatt.readRemoteRssi()
        }
    }

    /**
     * When the RSSI poll fails, clears the holder so the next CONNECTED can start a fresh poll.
     */
    private class ObserverErrorLogger(val holder: ConnectDelayHolder) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            holder.disposable = null
            BleLog.exception(ConnectDelayHolder::class.java.simpleName, t)
        }
    }

    /**
     * Runs when the 9 second setup timeout elapses without being cancelled.
     */
    private class ConnectionTimeout(val callback: GattCallback) : Action {
        override fun run() {
            callback.onTimeout()
        }
    }

    private class ErrorLogger(val callback: GattCallback) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            BleLog.exception(callback.TAG, t)
        }
    }

    /**
     * Queue of outgoing requests; items wait here until zipped with a ready signal.
     */
    private val dataReadySubject: PublishSubject<ChunkedGattWriter> = PublishSubject.create<ChunkedGattWriter>()
    private val connectDelayHolder = ConnectDelayHolder()

    /**
     * The request whose chunks are being sent; onCharacteristicWrite writes its next chunk or
     * releases the next request.
     */
    private var currentRequest: ChunkedGattWriter? = null
    /**
     * Buffer for the message being received. Once it is marked legacyFormat, the next notification
     * starts a new buffer.
     */
    private var currentReader: SecureMessageBuffer? = null

    /**
     * Snapshots the process state and the current iv into a new writer at call time, so the writer
     * is built with the iv left by requests already written.
     */
    override fun onWrite(data: ByteArray) {
        dataReadySubject.onNext(ChunkedGattWriter(
            data,
            abstractProcess.isClosed,
            abstractProcess.pendingData,
            abstractProcess.pendingResponse,
            iv,
            abstractProcess.deviceName,
            abstractProcess.mac
        ))
    }

    /**
     * Each emission allows one more queued request to be written: once at start, then after each
     * request's last chunk.
     */
    private val readyTrigger: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * zipWith pairs the n-th request with the n-th ready signal, so a request waits until the
     * previous one has sent all its chunks. Only the first chunk is written here; the rest follow
     * from onCharacteristicWrite.
     */
    private val dataReadyDisposable: Disposable = dataReadySubject
        .zipWith(readyTrigger, FirstItemSelector)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            currentRequest = it
            gatt?.run {
                it.writeNextChunk(this, service)
                iv = it.iv
            }
        }, {
            BleLog.exception(TAG, it)
        })

    /**
     * Must run after dataReadyDisposable is set up, because a PublishSubject drops values sent
     * before subscription; this first signal lets the first request through at once.
     */
    init {
        readyTrigger.onNext(Unit)
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val log = BleLog
        log.debug(TAG, "onCharacteristicChanged: ${characteristic.uuid}, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
        super.onCharacteristicChanged(gatt, characteristic)
        when(characteristic.uuid) {
            ICTOM_CMD_UUID,
            ICTOM_RESPONSE_UUID -> {
                // A new buffer is started on the first notification or after a finished message;
                // otherwise the chunk joins the buffer being built.
                if(currentReader == null || currentReader!!.legacyFormat) {
                    currentReader = SecureMessageBuffer(
                        characteristic.value,
                        characteristic.uuid,
                        abstractProcess.isClosed,
                        abstractProcess.pendingData,
                        abstractProcess.pendingResponse,
                        key
                    )
                } else {
                    currentReader!!.readData.push(characteristic.value)
                    // A chunk arriving on the command characteristic marks the message as
                    // complete.
                    if (characteristic.uuid == ICTOM_CMD_UUID) {
                        currentReader!!.legacyFormat = true
                    }
                }

                // Example: response chunk A starts a buffer that reports legacyFormat false,
                // response chunk B is pushed, command chunk C is pushed and sets the flag, so the
                // buffer is drained here after C.
                when (currentReader?.legacyFormat) {
                    true -> {
                        log.debug(
                            TAG,
                            "readingFinished, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}"
                        )
                        // Nothing is handled when drain returns null; the finished buffer stays
                        // and is replaced on the next notification.
                        currentReader?.drain()?.let { result ->
                            currentReader?.also {
                                key = it.iv
                            }
                            try {
                                abstractProcess.handleResponse(result)
                            } catch (e: Exception) {
                                log.exception(TAG, e)
                                log.debug(
                                    TAG,
                                    "Exception when notifyReadingFinished, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}"
                                )
                                // A failing handler ends the connection; the teardown then runs in
                                // the DISCONNECTED branch of onConnectionStateChange.
                                gatt.disconnect()
                            }

                            // Once the process reports it has been answered, the link is closed
                            // from this side.
                            if (abstractProcess.isResponded) {
                                gatt.disconnect()
                            }
                        }
                    }
                    else -> {
                        // do nothing, waiting for next chunk
                    }
                }
            }
        }
    }

    /**
     * Only logged, because this flow reads data through notifications.
     */
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        BleLog.debug(TAG, "onCharacteristicRead, characteristic: ${characteristic.uuid}, status: $status, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
        super.onCharacteristicRead(gatt, characteristic, status)
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        BleLog.debug(TAG, "onCharacteristicWrite, characteristic: ${characteristic.uuid}, status: $status, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
        super.onCharacteristicWrite(gatt, characteristic, status)
        // onTimeout disposes the write pipeline, but the checks below still run for this callback.
        if (status == 133) {
            onTimeout()
        }
        // When the request has no chunks left, or none is active, the next request is released;
        // otherwise the following chunk is written. Each write therefore waits for the previous
        // write's callback.
        if(currentRequest?.chunks?.size == 0 || currentRequest == null) {
            readyTrigger.onNext(Unit)
        } else {
            val service = gatt.getService(BLUETOOTH_SERVICE_UUID) ?: return
            currentRequest?.writeNextChunk(gatt, service)
        }
    }

    /**
     * Interval ticks run on the RxJava computation scheduler, not the main thread.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        val log = BleLog
        log.debug(TAG, "onConnectionStateChange, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
        super.onConnectionStateChange(gatt, status, newState)
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // The null check keeps a repeated CONNECTED from starting a second RSSI poll.
            if (connectDelayHolder.disposable == null) {
                connectDelayHolder.disposable = Observable.interval(300L, TimeUnit.MILLISECONDS)
                    .subscribe(RssiReader(gatt), ObserverErrorLogger(connectDelayHolder))
            }

            connectionStateSubject.onNext(ConnectionState.CONNECTED)
            this.gatt = gatt
            // Registers this callback under the device address, so the bag can later run
            // disposeAction for it.
            disposeBag.add(AddressDisposable(this, gatt.device.address))
            log.debug(TAG, "Connected to device, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}, status: $status, newState: $newState")
            connectTime = System.currentTimeMillis()
            // Disposing an earlier timer first leaves only one 9 second timeout pending.
            timeoutDisposable?.dispose()
            timeoutDisposable = Completable.complete()
                .delay(9, TimeUnit.SECONDS)
                .subscribe(ConnectionTimeout(this), ErrorLogger(this))
            // Allows up to 5 retries after the first attempt, so at most 6 discovery calls spaced
            // 200 ms apart.
            discoverServices(gatt, 5)
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Stops every timer and subscription before publishing the final state, so none of
            // them fires on a closed gatt.
            connectDelayHolder.disposable?.dispose()
            connectDelayHolder.disposable = null
            currentRequest?.retrySubscription?.dispose()
            abstractProcess.stop()
            retryDisposable?.dispose()
            timeoutDisposable?.dispose()
            dataReadyDisposable.dispose()
            log.debug(TAG, "Closing connection to device, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}, status: $status, newState: $newState")
            // 133 and 62: GATT error or failed connection, 19: terminated by the remote device
            val connectionStateChange = if(status == 133 || status == 62) {
                log.error(TAG, "Communication ERROR, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
                ConnectionState.DISCONNECTED_ERROR
            } else if (status == 19) {
                ConnectionState.DISCONNECTED_BY_REMOTE
            } else {
                ConnectionState.DISCONNECTED_OK
            }
            connectionStateSubject.onNext(connectionStateChange)
            // Releases the GATT client; this object cannot be used to reconnect afterwards.
            gatt.close()
        } else {
            log.warning(TAG, "Unexpected connection state change, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}, status: $status, newState: $newState")
        }
    }

    /**
     * Enabling indications is chained: the command descriptor write completes, then the response
     * descriptor is written, and that second completion finishes setup.
     */
    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        BleLog.debug(TAG, "On descriptor write, status: $status, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}, uuid: ${descriptor.characteristic.uuid}")
        super.onDescriptorWrite(gatt, descriptor, status)
        if (status == 133) {
            onTimeout()
        }
        when (descriptor.characteristic.uuid) {
            // Android runs one GATT operation at a time, so the second descriptor is written only
            // after the first one is confirmed.
            ICTOM_CMD_UUID -> {
                val service = gatt.getService(BLUETOOTH_SERVICE_UUID) ?: return
                val indChar = service.getCharacteristic(ICTOM_RESPONSE_UUID)
                if (indChar == null) {
                    BleLog.error(TAG, "Indication characteristics does not exist!!!, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
                    gatt.disconnect()
                    return
                }
                gatt.setCharacteristicNotification(indChar, true)
                val dataDescriptor = indChar.getDescriptor(CONF_NOTIFICATIONS_UUID)
                dataDescriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                gatt.writeDescriptor(dataDescriptor)
            }
            else -> {
                // Example: a connect at time T followed by this callback at T+3500 ms logs 3500
                // and the exceeded message; the connection still continues.
                val connectionDuration = System.currentTimeMillis() - connectTime
                BleLog.info(TAG, "connection time: $connectionDuration")
                if (connectionDuration > 3000) {
                    BleLog.info(TAG, "connection time exceeded")
                }
                // Setup finished in time, so the 9 second timeout is cancelled before the process
                // starts sending.
                timeoutDisposable?.dispose()
                abstractProcess.start()
            }
        }
    }

    /**
     * Publishes each reading with the device address; an exception from a subscriber disconnects
     * the link.
     */
    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
        BleLog.verbose(TAG, "onReadRemoteRssi, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, rssi:$rssi, thread: ${Thread.currentThread().name}")
        try {
            super.onReadRemoteRssi(gatt, rssi, status)
            gatt?.run {
                rssiSubject.onNext(ScanResult2(device.address, rssi))
            }
        } catch (e: Exception) {
            BleLog.exception(TAG, e)
            gatt?.disconnect()
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        // Cancels any pending discovery retry, since discovery has now produced a result.
        retryDisposable?.dispose()
        val log = BleLog
        log.debug(TAG, "On services discovered, status: $status, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
        super.onServicesDiscovered(gatt, status)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // The process is attached as soon as discovery succeeds, before the required
            // characteristics are checked.
            abstractProcess.observer = this
            val service = gatt.getService(BLUETOOTH_SERVICE_UUID) ?: let {
                log.error(TAG, "Service does not exist!!!, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
                gatt.disconnect()
                return
            }
            this.service = service
            val indChar = service.getCharacteristic(ICTOM_CMD_UUID) ?: let {
                log.error(TAG, "ICTOM_CMD characteristics does not exist!!!, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
                gatt.disconnect()
                return
            }
            // Setting the local notification flag alone does not enable indications; the device
            // only starts sending after the client configuration descriptor is written.
            gatt.setCharacteristicNotification(indChar, true)
            val descriptor = indChar.getDescriptor(CONF_NOTIFICATIONS_UUID)
            descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            gatt.writeDescriptor(descriptor)
        } else {
            log.error(TAG, "On services discovered error, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
            gatt.disconnect()
        }
    }

    /**
     * The retry is recursive and is held in retryDisposable, so onServicesDiscovered, onTimeout or
     * disconnect can cancel it. When discovery starts, nothing more happens here and the result
     * arrives in onServicesDiscovered.
     */
    private fun discoverServices(gatt: BluetoothGatt, retries: Int) {
        try {
            val searchingStarted = gatt.discoverServices()
            if (!searchingStarted && retries > 0) {
                BleLog.error(TAG, "Discover services didn not start, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
                retryDisposable = Single.fromCallable {
                    discoverServices(gatt, retries - 1)
                }
                    .delay(200, TimeUnit.MILLISECONDS)
                    .subscribe(UnitIgnorer, Consumer { e ->
                        BleLog.exception(TAG, e)
                    })
            } else {
                // Reached with retries at 0; if discovery still did not start, the link is
                // dropped.
                if (!searchingStarted) {
                    BleLog.error(TAG, "Number of retries for discover service depleted, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${Thread.currentThread().name}")
                    gatt.disconnect()
                }
            }
        } catch (e: Exception) {
            BleLog.exception(TAG, e)
            gatt.disconnect()
        }
    }

    /**
     * Disconnects instead of closing; gatt.close() and the final state then come from the
     * DISCONNECTED branch of onConnectionStateChange.
     */
    override fun onTimeout() {
        dataReadyDisposable.dispose()
        timeoutDisposable?.dispose()
        retryDisposable?.dispose()
        gatt?.disconnect()
    }

    private companion object {
        val BLUETOOTH_SERVICE_UUID: UUID = UUID.fromString("a61074c6-af4c-41fd-8f75-f0dc84aeb28c")
        val ICTOM_CMD_UUID: UUID = UUID.fromString("b9464f1f-2720-4391-9d99-c93d81118f69")
        val ICTOM_RESPONSE_UUID: UUID = UUID.fromString("d3a7fd18-60d1-4249-98fd-c8373373c3d1")
        /**
         * Standard Client Characteristic Configuration descriptor, written to turn on indications.
         */
        val CONF_NOTIFICATIONS_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
