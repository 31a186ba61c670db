/*
 * Runs a GATT session with one device over a single service, driven entirely by the platform's
 * callbacks. After connecting, it discovers services and enables indications. Once the descriptor
 * write completes, it reads a characteristic whose bytes 2 to 5 are parsed and reported through
 * onResponse. An incoming indication seeds a ChunkAssembler, further chunks are pulled one read at
 * a time until none remain, and then an ack is written; when that ack write completes, the
 * assembled bytes go to onMessage. Outgoing data from onSend is written by a ChunkWriter, one
 * chunk per write completion. The reader and writer iv values carry over between messages, and
 * connection changes are pushed to connectionStateSubject.
 */
package app.ble.access

import io.reactivex.subjects.Subject
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile

import app.ble.event.disposal.AddressDisposable
import app.ble.event.disposal.Disconnectable
import app.ble.event.disposal.DisposeBag
import app.ble.scan.model.BleDeviceAdvData
import app.ble.transfer.ChunkAssembler
import app.ble.transfer.ChunkWriter
import app.message.AppMessage
import app.response.CommandResponse

import cz.ixnenia.android.ble_reliable.facade.BleLog as BleLogger

import io.reactivex.disposables.Disposable
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Acts as the platform GATT callback and as the request's observer. The gatt and service fields
 * are only usable after the connected state and a successful service discovery.
 */
class BleGattCallback(
    private val abstractProcess: DeviceRequest,
    private val connectionStateSubject: Subject<ConnectStatus>,
    private val disposeBag: DisposeBag
) : Disconnectable, BluetoothGattCallback(), DeviceRequest.Observer {

    /**
     * Holds the pending delayed ack retry, if there is one; it is disposed on disconnect, by
     * disposeAction and before a new retry is scheduled.
     */
    private var subscription: Disposable? = null
    /**
     * Is replaced by each onSend call and advanced by onCharacteristicWrite until hasRemaining is
     * false.
     */
    private lateinit var writer: ChunkWriter

    private lateinit var bluetoothGatt: BluetoothGatt
    private lateinit var service: BluetoothGattService

    private var tag = BleGattCallback::class.java.simpleName

    /**
     * Runs the same cleanup as a disconnect: cancel any ack retry, then call connect on the
     * request.
     */
    override val disposeAction: () -> Unit = {
        subscription?.dispose()
        abstractProcess.connect()
    }

    /**
     * Each key starts a new assembler or writer and is replaced by that object's iv once its
     * message completes, so each message continues from the previous one's state.
     */
    private var readerKey = ByteArray(16)
    private var writerKey = ByteArray(16)
    /**
     * Writes only the first chunk here; later chunks follow from onCharacteristicWrite. Relies on
     * service having been set by onServicesDiscovered.
     */
    override fun onSend(data: ByteArray) {
        writer = ChunkWriter(data, abstractProcess.connected, abstractProcess.lastMessage, abstractProcess.lastResponse, writerKey)
        if (::bluetoothGatt.isInitialized) {
            writer.writeNextChunk(bluetoothGatt, service)
            // The writer's iv is captured right after the first write, so the next onSend starts
            // from it.
            writerKey = writer.iv
        }
    }


    /**
     * Issues at most one read per call, and the matching onCharacteristicRead calls back here. The
     * loop therefore advances one chunk per read completion until remainingLength reaches zero.
     */
    private fun readNextChunk(gatt: BluetoothGatt) {
        if (reader.remainingLength > 0) {
            val serviceFake: BluetoothGattService? = gatt.getService(UUID.fromString("a54e8025-b815-41ba-bf3f-cbf7d06de5b4"))
            if (serviceFake != null) {
                val characteristic =
                    serviceFake.getCharacteristic(reader.characteristicUuids[reader.chunks.size])
                BleLogger.d(ChunkAssembler::class.java.simpleName,
                    "Reading chunk of data.")
                if (characteristic != null) {
                    try {
                        gatt.readCharacteristic(characteristic)
                    } catch (e: Exception) {
                        BleLogger.e(ChunkAssembler::class.java.simpleName, e)
                        gatt.disconnect()
                    }
                } else {
                    BleLogger.w(ChunkAssembler::class.java.simpleName,
                        "Characteristic is null!")
                    gatt.disconnect()
                }
            }
        } else {
            BleLogger.d(tag, "readingFinished")
            // The reader's iv is kept for the next incoming message before parsing.
            readerKey = reader.iv
            val message =
                AppMessage.parser.parse(reader.assembled!!)
            val peak = CommandResponse.factory.parse(message)
            BleLogger.d(tag, "PEEK TO MESSAGE: $peak")

            // The ack write is what later delivers the assembled message, through
            // onCharacteristicWrite.
            sendAck(gatt)
        }
    }

    /**
     * Only the indication characteristic starts a new incoming message, and any reader already in
     * progress is replaced.
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        val t = Thread.currentThread()
        BleLogger.v(tag, "onCharacteristicChanged, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}")
        BleLogger.d(tag, "onCharacteristicChanged")
        super.onCharacteristicChanged(gatt, characteristic)
        if (characteristic.uuid == UUID.fromString("a07e6c52-7033-475f-8bf4-df070d80a34c")) {
            BleLogger.d(tag, "Reading indication characteristic")
            reader = ChunkAssembler(characteristic.value,
                abstractProcess.connected, abstractProcess.lastMessage, abstractProcess.lastResponse, readerKey)
            readNextChunk(gatt)
        }
    }

    private lateinit var reader: ChunkAssembler
    /**
     * Three cases are handled: the advertisement characteristic, a chunk characteristic (any other
     * UUID), or the indication characteristic itself, which continues reading without appending.
     */
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
         val t = Thread.currentThread()
        BleLogger.v(tag, "onCharacteristicRead, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}")
        super.onCharacteristicRead(gatt, characteristic, status)
        if (characteristic.uuid == UUID.fromString("2eaacfb4-f986-4847-9967-c3d0d301ea84")) {
            val bytes = characteristic.value
            // copyOfRange(2, 6) needs at least 6 bytes, so a 5-byte value is rejected here and
            // reported as a null response.
            if (bytes == null || bytes.size < 6) {
                BleLogger.w(tag, "Advertisement data too short!")
                abstractProcess.onResponse(null)
                return
            }

            // From an 8-byte value, this takes bytes at indices 2, 3, 4 and 5.
            val advResp = BleDeviceAdvData.parse(bytes.copyOfRange(2, 6))
            abstractProcess.onResponse(advResp)
        } else if (characteristic.uuid != UUID.fromString("a07e6c52-7033-475f-8bf4-df070d80a34c")) {
            val bytes = characteristic.value
            // Appending before readNextChunk lowers remainingLength, which is what eventually ends
            // the read loop.
            reader.appendChunk(bytes)
            readNextChunk(gatt)
        } else {
            readNextChunk(gatt)
        }
    }

    /**
     * Write completions drive both the ack handling and the chunked sending.
     */
    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        val t = Thread.currentThread()
        BleLogger.v(tag, "onCharacteristicWrite, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}")
        super.onCharacteristicWrite(gatt, characteristic, status)
        // This is the completion of sendAck's write, so the reader's assembled message is now
        // handed to the request.
        if (characteristic.uuid == UUID.fromString("8436bbc7-9565-4928-98ce-1751b8b26756")) {
            abstractProcess.onMessage(reader.assembled!!)
            if (abstractProcess.encrypted) {
                gatt.disconnect()
            }
            return
        }
        // Waiting for each write to complete before starting the next keeps only one chunk write
        // in flight at a time.
        if (writer.hasRemaining()) {
            val service = gatt.getService(UUID.fromString("a54e8025-b815-41ba-bf3f-cbf7d06de5b4"))
            if (service != null) {
                writer.writeNextChunk(gatt, service)
            }
        }
    }

    /**
     * Only the connected and disconnected states change anything; every other state is just
     * logged.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        val t = Thread.currentThread()
        BleLogger.v(tag, "onConnectionStateChange, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}")
        super.onConnectionStateChange(gatt, status, newState)
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                // Stored so that onSend and onFinished can reach the connection outside the
                // callbacks.
                this.bluetoothGatt = gatt
                val address = gatt!!.device.address
                // Registers this callback with the device address in disposeBag.
                disposeBag.add(AddressDisposable(this, address))
                BleLogger.i(tag, "Connected to device, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}, status: ${status}, newState: ${newState}")
                connectionStateSubject.onNext(ConnectStatus.CONNECTED)
                // Service discovery continues the setup chain in onServicesDiscovered.
                gatt!!.discoverServices()
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                // Cleanup matches disposeAction: any ack retry is cancelled before connect is
                // called on the request.
                subscription?.dispose()
                abstractProcess.connect()
                BleLogger.i(tag, "Closing connection to device, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}, status: ${status}, newState: ${newState}")
                // these statuses are reported as a failed communication
                if (status == 133 || status == 62) {
                    BleLogger.w(tag, "Communication ERROR, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}")
                    connectionStateSubject.onNext(ConnectStatus.DISCONNECTED_ERROR)
                } else {
                    connectionStateSubject.onNext(ConnectStatus.DISCONNECTED_OK)
                }
                // The gatt is closed only after the status has been emitted.
                gatt.close()
            }
            else -> {
                BleLogger.i(tag, "Unexpected connection state change, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}, status: ${status}, newState: ${newState}")
                return
            }
        }
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {

        val t = Thread.currentThread()
        BleLogger.v(tag, "onDescriptorWrite, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}")

        super.onDescriptorWrite(gatt, descriptor, status)

        // If the request is not ready, or the advertisement characteristic is missing, the request
        // receives a null response instead.
        if (abstractProcess.isReady()) {
            val characteristic = service.getCharacteristic(UUID.fromString("2eaacfb4-f986-4847-9967-c3d0d301ea84"))
            if (characteristic != null) {
                gatt.readCharacteristic(characteristic)
                return
            }
        }
        abstractProcess.onResponse(null)
    }

    /**
     * Any failure here, whether the status, a missing service or a missing indication
     * characteristic, leads to a disconnect.
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        val t = Thread.currentThread()
        BleLogger.i(tag,
            "On services discovered, status: ${status}, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}")
        super.onServicesDiscovered(gatt, status)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Registers this callback as the request's observer once discovery has succeeded.
            abstractProcess.observer = this
            val serviceGatt = gatt.getService(UUID.fromString("a54e8025-b815-41ba-bf3f-cbf7d06de5b4"))
            if (serviceGatt == null) {
                BleLogger.w(tag, "Service does not exist!!!, name: ${abstractProcess.deviceName}, mac: ${abstractProcess.mac}, thread: ${t.name}")
                gatt.disconnect()
                return
            }
            service = serviceGatt
            val characteristic = service.getCharacteristic(UUID.fromString("a07e6c52-7033-475f-8bf4-df070d80a34c"))
            if (characteristic == null) {
                BleLogger.w(tag, "Indication characteristics does not exist!!!")
                gatt.disconnect()
                return
            }

            // Enabling local notification and writing the descriptor are both needed; the
            // descriptor write's completion triggers onDescriptorWrite.
            gatt.setCharacteristicNotification(characteristic, true)
            // client characteristic configuration descriptor
            val descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))

            descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            gatt.writeDescriptor(descriptor)
        } else {
            BleLogger.w(tag, "On services discovered error")
            gatt.disconnect()
        }
    }

    /**
     * Called by the request to end the session; it does nothing if no connection was ever stored.
     */
    override fun onFinished() {
        if (::bluetoothGatt.isInitialized) {
            bluetoothGatt.disconnect()
        }
    }

    /**
     * Writes a one-byte ack to the ack characteristic. If the service is missing nothing happens,
     * while a missing characteristic or an exception ends in a disconnect.
     */
    private fun sendAck(gatt: BluetoothGatt) {
        BleLogger.d(tag, "Sending ack")
        val serviceFake: BluetoothGattService? = gatt.getService(UUID.fromString("a54e8025-b815-41ba-bf3f-cbf7d06de5b4"))
        if (serviceFake != null) {
            val ack = serviceFake.getCharacteristic(UUID.fromString("8436bbc7-9565-4928-98ce-1751b8b26756"))
            if (ack != null) {
                try {
                    ack.value = ByteArray(1)
                    val result = gatt.writeCharacteristic(ack)
                    // A false result means the write was not started, so a new attempt is made 50
                    // ms later through a recursive sendAck call.
                    if (!result) {
                        // retry the ack shortly when the write could not be started
                        subscription?.dispose()
                        subscription = Single.fromCallable {
                            BleLogger.w(tag, "ReAcking")
                            sendAck(gatt)
                        }
                            .delaySubscription(50, TimeUnit.MILLISECONDS)
                            .subscribe()
                    }
                    // Both an immediate success and a scheduled retry return here, skipping the
                    // disconnect below.
                    return
                } catch (e: Exception) {
                    BleLogger.e(tag, e)
                }

            } else {
                BleLogger.w(tag, "Missing ack characteristic")
            }
            gatt.disconnect()
        }
    }
}
