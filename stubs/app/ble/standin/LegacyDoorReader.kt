/*
 * Stand-in for a BLE door reader of the older generation (the legacy protocol of OpenDoorState/BleGattCallback), a
 * device that can't be had here: a GATT peer with the legacy service (a54e8025-...). The phone enables indications on
 * a07e6c52-..., reads the reader's advertising data from 2eaacfb4-... (company id, then RSSI level, flags, counter) and
 * writes each request in 128-byte chunks, chunk i on the i-th write characteristic (3bdddaeb-... first), chunk 0 last.
 * An answer is indicated by its first chunk; the whole of it lies in the read characteristics (0baebfbb-... first) for
 * the phone to read, and the reader sends nothing more until the phone acknowledges on 8436bbc7-.... A frame is type, a
 * reserved byte, the payload length and TLV parameters, closed by a CRC-16/CCITT-FALSE. START_SECURE carries a client
 * random RSA-wrapped with the reader's key (hash salt "int-410424226"); after it both sides encrypt as the library's
 * ChunkWriter/ChunkAssembler do. IDENTIFY (the open request) is answered, then the access event comes as NOTIFY. The
 * reader keeps the users' auth ids it accepts and logs the openings it grants.
 */
package app.ble.standin

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.ble.standin.DoorReader.Companion.crc16
import app.ble.standin.DoorReader.Companion.hash
import app.crypto.CryptoHelper
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher

class LegacyDoorReader(
    val name: String,
    val location: String,
    val version: String,
    var counter: Short,
    val keyId: ByteArray
) {
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()

    /** The reader's public key (X.509), as the backend hands it to the phone with the location. */
    val pubKey: ByteArray = keyPair.public.encoded

    val authIds = mutableListOf<ByteArray>()
    val openings = mutableListOf<String>()

    /** Advertised flags: bit 0 touch required, bit 1 touch active, bit 2 tap required, bit 3 in pairing. */
    var flags = TAP_REQUIRED

    val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(BluetoothGattCharacteristic(INDICATION, BluetoothGattCharacteristic.PROPERTY_INDICATE,
            BluetoothGattCharacteristic.PERMISSION_READ).apply {
            addDescriptor(BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE))
        })
        (listOf(ADV_DATA) + READ).forEach {
            addCharacteristic(BluetoothGattCharacteristic(it, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ))
        }
        (listOf(ACK) + WRITE).forEach {
            addCharacteristic(BluetoothGattCharacteristic(it, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        }
    }

    /** RSSI level (minimum RSSI -(30 + 3 * level)), flags, the configuration counter low byte first. */
    private fun advData() = byteArrayOf(20, flags.toByte(), counter.toByte(), (counter.toInt() shr 8).toByte())

    /** The reader's scan record: flags, the legacy service UUID and the manufacturer data. */
    fun advertisement(): ByteArray {
        val uuid = ByteBuffer.allocate(16).putLong(SERVICE.mostSignificantBits).putLong(SERVICE.leastSignificantBits).array().reversedArray()
        return byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid +
            byteArrayOf(7, 0xFF.toByte(), DoorReader.COMPANY_ID.toByte(), (DoorReader.COMPANY_ID shr 8).toByte()) + advData()
    }

    /** Returns the callback the GATT reports to: the phone's, with the reader reading every write. */
    fun link(gatt: BluetoothGatt, phone: BluetoothGattCallback): BluetoothGattCallback {
        service.getCharacteristic(ADV_DATA).value =
            byteArrayOf(DoorReader.COMPANY_ID.toByte(), (DoorReader.COMPANY_ID shr 8).toByte()) + advData()
        return Link(gatt, phone)
    }

    private inner class Link(val gatt: BluetoothGatt, val phone: BluetoothGattCallback) : BluetoothGattCallback() {
        private val radio = Handler(HandlerThread("legacy-door-reader").apply { start() }.looper)
        private val parts = arrayOfNulls<ByteArray>(WRITE.size)
        private val outbox = ArrayDeque<ByteArray>()
        private var awaitingAck = false
        private var randoms: ByteArray? = null
        private var readIv = ByteArray(16)
        private var writeIv = ByteArray(16)

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            phone.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = phone.onServicesDiscovered(gatt, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            phone.onDescriptorWrite(gatt, descriptor, status)

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            phone.onCharacteristicRead(gatt, characteristic, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val index = WRITE.indexOf(characteristic.uuid)
            // over the air only once the phone's write has returned
            if (characteristic.uuid == ACK) {
                later { awaitingAck = false; transmit() }
            } else if (index >= 0) {
                parts[index] = characteristic.value.copyOf()
                if (index == 0) {
                    val message = parts.filterNotNull().reduce { a, b -> a + b }
                    parts.fill(null)
                    later { receive(message) }
                }
            }
            phone.onCharacteristicWrite(gatt, characteristic, status)
        }

        private fun later(action: () -> Unit) = Handler(Looper.getMainLooper()).post { radio.post(action) }

        private fun receive(data: ByteArray) {
            val secured = randoms
            val plain = if (secured == null) data else CryptoHelper.decrypt(hash(secured + "dec-734296137".toByteArray()), readIv, data)
                .also { readIv = data.copyOfRange(data.size - 16, data.size) }
            val frame = ByteBuffer.wrap(plain).order(ByteOrder.LITTLE_ENDIAN)
            val type = frame.get().toInt() and 0xFF
            frame.get()
            val payload = ByteArray(frame.short.toInt() and 0xFFFF).also { frame.get(it) }
            if (frame.short != crc16(plain.copyOf(4 + payload.size))) return
            val params = HashMap<Int, ByteArray>()
            val tlv = ByteBuffer.wrap(payload)
            while (tlv.remaining() >= 2) {
                val tagAndSize = tlv.short.toInt()
                params[tagAndSize shr 10 and 0x3F] = ByteArray(tagAndSize and 0x3FF).also { tlv.get(it) }
            }
            answer(type, params)
        }

        private fun answer(type: Int, params: Map<Int, ByteArray>) {
            val mac = gatt.device.address
            when (type) {
                GET_INFO -> send(type, STATUS to byteArrayOf(OK), NAME to name.toByteArray(), LOCATION to location.toByteArray(),
                    VERSION to version.toByteArray(), COUNTER to ByteBuffer.allocate(2).putShort(counter).array(), KEY_ID to keyId)
                START_SECURE -> {
                    if (!keyId.contentEquals(params[KEY_ID])) return send(type, STATUS to byteArrayOf(INVALID_KEYID))
                    val secret = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
                        init(Cipher.DECRYPT_MODE, keyPair.private)
                        doFinal(params[SECRET])
                    }
                    val clientRandom = secret.copyOf(16)
                    if (!hash(clientRandom + "int-410424226".toByteArray()).contentEquals(secret.copyOfRange(16, 32))) {
                        return send(type, STATUS to byteArrayOf(UNAUTHORIZED))
                    }
                    val serverRandom = ByteArray(16).also { SecureRandom().nextBytes(it) }
                    send(type, STATUS to byteArrayOf(OK), RANDOM to serverRandom)
                    randoms = clientRandom + serverRandom
                }
                IDENTIFY -> {
                    send(type, STATUS to byteArrayOf(OK))
                    val authId = params[AUTH_ID]
                    if (authId == null || authIds.none { it.contentEquals(authId) }) {
                        send(NOTIFY, EVENT to byteArrayOf(AUTH_FAILED), REASON to byteArrayOf(REASON_INVALID_AUTHID))
                    } else {
                        openings += mac
                        send(NOTIFY, EVENT to byteArrayOf(DOOR_OPENED))
                    }
                }
                else -> send(type, STATUS to byteArrayOf(INVALID_MSGTYPE))
            }
        }

        /** Frames the answer (response code = request code | 0x80), encrypts it once secured, and queues it. */
        private fun send(type: Int, vararg params: Pair<Int, ByteArray>) {
            val payload = ByteArrayOutputStream().apply {
                params.forEach { (tag, value) ->
                    write(ByteBuffer.allocate(2).putShort(((tag shl 10) or value.size).toShort()).array())
                    write(value)
                }
            }.toByteArray()
            val head = ByteBuffer.allocate(4 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
                .put((if (type == NOTIFY) NOTIFY else type or 0x80).toByte()).put(0).putShort(payload.size.toShort()).put(payload).array()
            val frame = ByteBuffer.allocate(head.size + 2).order(ByteOrder.LITTLE_ENDIAN).put(head).putShort(crc16(head)).array()
            val secured = randoms
            outbox += if (secured == null) frame else CryptoHelper.encrypt(hash(secured + "enc-857580743".toByteArray()), writeIv, frame)
                .also { writeIv = it.copyOfRange(it.size - 16, it.size) }
            transmit()
        }

        /** Lays the next answer out in the read characteristics and indicates its first chunk, unless one awaits its ack. */
        private fun transmit() {
            if (awaitingAck) return
            val data = outbox.removeFirstOrNull() ?: return
            awaitingAck = true
            val chunks = data.indices.step(128).map { data.copyOfRange(it, minOf(it + 128, data.size)) }
            chunks.forEachIndexed { i, chunk -> service.getCharacteristic(READ[i]).value = chunk }
            val indication = service.getCharacteristic(INDICATION)
            indication.value = chunks[0]
            phone.onCharacteristicChanged(gatt, indication)
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("a54e8025-b815-41ba-bf3f-cbf7d06de5b4")
        val INDICATION: UUID = UUID.fromString("a07e6c52-7033-475f-8bf4-df070d80a34c")
        val ADV_DATA: UUID = UUID.fromString("2eaacfb4-f986-4847-9967-c3d0d301ea84")
        val ACK: UUID = UUID.fromString("8436bbc7-9565-4928-98ce-1751b8b26756")
        val CCC: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        val WRITE = listOf("3bdddaeb-f551-4956-aa39-0ea489f443b8", "9155ec07-8e2c-4460-9b16-f3ec8038af8b",
            "798da68b-b71f-4b82-9b15-2a8ac86f4cb6", "349bfe70-3754-412e-8e44-b6ea08670f99").map(UUID::fromString)
        val READ = listOf("0baebfbb-8b37-4aa5-9c01-5284ffadfc01", "43ce490a-18d0-4080-a76b-944e9604e546",
            "79480ca1-b585-4498-a43a-3ce3529e1bca", "7fdb7952-b85b-405a-a08c-2f67b108e878").map(UUID::fromString)

        const val TAP_REQUIRED = 0x04

        // message types (answers set bit 7), parameter tags, statuses, events and reasons of the legacy protocol
        const val NOTIFY = 0x40
        const val GET_INFO = 0x01
        const val START_SECURE = 0x02
        const val IDENTIFY = 0x03
        const val STATUS = 0x00
        const val EVENT = 0x01
        const val VERSION = 0x02
        const val LOCATION = 0x03
        const val NAME = 0x04
        const val KEY_ID = 0x06
        const val RANDOM = 0x07
        const val AUTH_ID = 0x09
        const val SECRET = 0x0A
        const val COUNTER = 0x0D
        const val REASON = 0x11
        const val OK: Byte = 0
        const val INVALID_MSGTYPE: Byte = 2
        const val UNAUTHORIZED: Byte = 5
        const val INVALID_KEYID: Byte = 7
        const val AUTH_FAILED: Byte = 2
        const val DOOR_OPENED: Byte = 10
        const val REASON_INVALID_AUTHID: Byte = 1
    }
}
