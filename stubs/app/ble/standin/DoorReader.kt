/*
 * Stand-in for the BLE door reader, a device that can't be had here: a GATT peer with the reader's service
 * (a61074c6-...) that answers the library's writes in the reliable protocol. Requests arrive as written
 * chunks (the message's tail first, its head last on 7dd54278-...); answers go back as indications (the
 * tail on d3a7fd18-..., the head last on b9464f1f-...). A frame is type, a reserved byte, the payload length
 * and the payload of TLV parameters, closed by a CRC-16/CCITT-FALSE (little endian). START_SECURE carries a
 * client random RSA-wrapped with the reader's public key; after it both sides encrypt with the library's
 * CryptoHelper (AES/CBC, frames zero-padded to 16-byte blocks) under keys hashed from the two randoms, each
 * frame's last 16 bytes being the next IV. The reader keeps its own state (the users' auth ids it accepts, a
 * lock, blocked phones) and logs the openings it grants. advertisement() is its scan record (the reliable
 * service, the counter, the touch sequence, the pairing flag, the CRC-8 of its location). link() puts it
 * between a BluetoothGatt and the phone's callback; touch() tells the linked phone of a hand on the reader
 * (TOUCHED). It answers on a radio thread of its own (the tests wire it over Robolectric's Bluetooth shadows).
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
import app.crypto.CryptoHelper
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher

class DoorReader(
    val name: String,
    val location: String,
    val version: String,
    var counter: Short,
    val keyId: ByteArray
) {
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()

    /** The reader's public key (X.509), as the backend hands it to the phone with the location. */
    val pubKey: ByteArray = keyPair.public.encoded

    /** Users whose auth id opens this door. */
    val authIds = mutableListOf<ByteArray>()
    var locked = false
    val blockedMacs = mutableSetOf<String>()

    /** MACs of the phones the door was opened for. */
    val openings = mutableListOf<String>()

    val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        listOf(CMD, RESPONSE).forEach { uuid ->
            addCharacteristic(BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattCharacteristic.PERMISSION_READ).apply {
                addDescriptor(BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE))
            })
        }
        WRITE.forEach { uuid ->
            addCharacteristic(BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE))
        }
    }

    /** Times the reader was touched (the sequence of its advertisement). */
    var touches = 0

    /** The reader is in pairing: it advertises itself for any location. */
    var pairing = false

    /**
     * The reader's advertisement (scan record): flags, the reliable service UUID and the manufacturer data
     * (flags: bit 7 in pairing; the touch sequence in the upper nibble, the configuration counter low byte first, the CRC-8
     * of the location).
     */
    fun advertisement(): ByteArray {
        // a 128-bit UUID is advertised little endian
        val uuid = ByteBuffer.allocate(16).putLong(SERVICE.mostSignificantBits).putLong(SERVICE.leastSignificantBits).array().reversedArray()
        val data = byteArrayOf(if (pairing) 0x80.toByte() else 0, (touches shl 4).toByte(), counter.toByte(), (counter.toInt() shr 8).toByte(), crc8(location))
        return byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid +
            byteArrayOf((3 + data.size).toByte(), 0xFF.toByte(), COMPANY_ID.toByte(), (COMPANY_ID shr 8).toByte()) + data
    }

    /** Returns the callback the GATT reports to: the phone's, with the reader reading every write. */
    fun link(gatt: BluetoothGatt, phone: BluetoothGattCallback): BluetoothGattCallback = Link(gatt, phone).also { linked = it }

    private var linked: Link? = null

    /** A hand on the reader: it tells the linked phone (TOUCHED), whose IDENTIFY with the algorithm's answer may open. */
    fun touch() {
        touches++
        linked?.touched()
    }

    private inner class Link(val gatt: BluetoothGatt, val phone: BluetoothGattCallback) : BluetoothGattCallback() {
        // the phone hears the reader on a thread of its own, as Android's GATT callbacks come on a binder thread
        private val radio = Handler(HandlerThread("door-reader").apply { start() }.looper)
        private val tail = mutableListOf<ByteArray>()
        private var credentials: ByteArray? = null
        private var randoms: ByteArray? = null
        private var readIv = ByteArray(16)
        private var writeIv = ByteArray(16)

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            phone.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = phone.onServicesDiscovered(gatt, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            phone.onDescriptorWrite(gatt, descriptor, status)

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = phone.onReadRemoteRssi(gatt, rssi, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val chunk = characteristic.value.copyOf()
            if (characteristic.uuid == WRITE[0]) {
                val message = (listOf(chunk) + tail.reversed()).reduce { a, b -> a + b }
                tail.clear()
                // over the air only once the phone's write has returned
                Handler(Looper.getMainLooper()).post { radio.post { receive(message) } }
            } else {
                tail += chunk
            }
            phone.onCharacteristicWrite(gatt, characteristic, status)
        }

        private fun receive(data: ByteArray) {
            val secured = randoms
            val plain = if (secured == null) data else CryptoHelper.decrypt(key(secured, "dec-734296137"), readIv, data)
                .also { readIv = data.copyOfRange(data.size - 16, data.size) }
            val frame = ByteBuffer.wrap(plain).order(ByteOrder.LITTLE_ENDIAN)
            val type = frame.get()
            frame.get()
            val payload = ByteArray(frame.short.toInt() and 0xFFFF).also { frame.get(it) }
            if (frame.short != crc16(plain.copyOf(4 + payload.size))) return
            val params = HashMap<Int, ByteArray>()
            val tlv = ByteBuffer.wrap(payload)
            while (tlv.remaining() >= 2) {
                val tagAndSize = tlv.short.toInt()
                params[tagAndSize shr 10 and 0x3F] = ByteArray(tagAndSize and 0x3FF).also { tlv.get(it) }
            }
            answer(type.toInt() and 0xFF, params)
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
                    if (!hash(clientRandom + "SALT_PLACEHOLDER".toByteArray()).contentEquals(secret.copyOfRange(16, 32))) {
                        return send(type, STATUS to byteArrayOf(UNAUTHORIZED))
                    }
                    val serverRandom = ByteArray(16).also { SecureRandom().nextBytes(it) }
                    send(type, STATUS to byteArrayOf(OK), RANDOM to serverRandom)
                    randoms = clientRandom + serverRandom
                }
                GET_PUB_KEY -> send(type, STATUS to byteArrayOf(OK), PUB_KEY to pubKey)
                CREDENTIALS_INFO -> {
                    credentials = params[AUTH_ID]
                    send(type, STATUS to byteArrayOf(if (knows(params[AUTH_ID])) OK else INVALID_AUTHID))
                }
                PHONE_INFO -> send(type, STATUS to byteArrayOf(OK))
                IDENTIFY -> {
                    // after a touch the phone's algorithm answers (ALGO 1: open) for the user of CREDENTIALS_INFO
                    val authId = params[AUTH_ID] ?: credentials.takeIf { params[ALGO]?.firstOrNull() == 1.toByte() }
                    if (mac in blockedMacs) return send(type, STATUS to byteArrayOf(MAC_BLOCKED))
                    send(type, STATUS to byteArrayOf(OK))
                    when {
                        authId == null -> Unit
                        !knows(authId) -> send(NOTIFY, EVENT to byteArrayOf(AUTH_FAILED), REASON to byteArrayOf(REASON_INVALID_AUTHID))
                        locked -> send(NOTIFY, EVENT to byteArrayOf(AUTH_FAILED), REASON to byteArrayOf(REASON_DOOR_LOCKED))
                        else -> {
                            openings += mac
                            send(NOTIFY, EVENT to byteArrayOf(DOOR_OPENED))
                        }
                    }
                }
                else -> send(type or 0x80, STATUS to byteArrayOf(INVALID_MSGTYPE))
            }
        }

        fun touched() = radio.post { send(NOTIFY, EVENT to byteArrayOf(TOUCHED)) }

        private fun knows(authId: ByteArray?) = authId != null && authIds.any { it.contentEquals(authId) }

        /** Frames the answer (response code = request code | 0x80), encrypts it once secured, and indicates it. */
        private fun send(type: Int, vararg params: Pair<Int, ByteArray>) {
            val payload = ByteArrayOutputStream().apply {
                params.forEach { (tag, value) ->
                    write(ByteBuffer.allocate(2).putShort(((tag shl 10) or value.size).toShort()).array())
                    write(value)
                }
            }.toByteArray()
            val head = ByteBuffer.allocate(4 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
                .put((if (type == NOTIFY) NOTIFY else type or 0x80).toByte()).put(0).putShort(payload.size.toShort()).put(payload).array()
            val frame = ByteBuffer.allocate(head.size + 2).order(ByteOrder.LITTLE_ENDIAN)
                .put(head).putShort(crc16(head)).array()
            val secured = randoms
            val data = if (secured == null) frame else CryptoHelper.encrypt(key(secured, "enc-857580743"), writeIv, frame)
                .also { writeIv = it.copyOfRange(it.size - 16, it.size) }
            val chunks = data.indices.step(128).map { data.copyOfRange(it, minOf(it + 128, data.size)) }
            chunks.drop(1).reversed().forEach { indicate(RESPONSE, it) }
            indicate(CMD, chunks[0])
        }

        private fun indicate(uuid: UUID, chunk: ByteArray) = radio.post {
            val characteristic = service.getCharacteristic(uuid)
            characteristic.value = chunk
            phone.onCharacteristicChanged(gatt, characteristic)
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("a61074c6-af4c-41fd-8f75-f0dc84aeb28c")
        val CMD: UUID = UUID.fromString("b9464f1f-2720-4391-9d99-c93d81118f69")
        val RESPONSE: UUID = UUID.fromString("d3a7fd18-60d1-4249-98fd-c8373373c3d1")
        val CCC: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        val WRITE = arrayOf(UUID.fromString("7dd54278-e9df-4786-88ed-796acb5be27f"), UUID.fromString("8cc12125-0e0d-4093-9112-9ce4ee56a832"))

        // message types (requests; answers set bit 7), parameter tags, statuses, events, reasons
        const val NOTIFY = 0x40
        const val GET_INFO = 0x01
        const val START_SECURE = 0x02
        const val IDENTIFY = 0x03
        const val GET_PUB_KEY = 0x04
        const val PHONE_INFO = 0x08
        const val CREDENTIALS_INFO = 0x09
        const val STATUS = 0x00
        const val EVENT = 0x01
        const val VERSION = 0x02
        const val LOCATION = 0x03
        const val NAME = 0x04
        const val PUB_KEY = 0x05
        const val KEY_ID = 0x06
        const val RANDOM = 0x07
        const val AUTH_ID = 0x09
        const val ALGO = 0x0C
        const val SECRET = 0x0A
        const val COUNTER = 0x0D
        const val REASON = 0x11
        const val OK: Byte = 0
        const val MAC_BLOCKED: Byte = 1
        const val INVALID_MSGTYPE: Byte = 2
        const val UNAUTHORIZED: Byte = 5
        const val INVALID_KEYID: Byte = 7
        const val INVALID_AUTHID: Byte = 12
        const val AUTH_FAILED: Byte = 1
        const val TOUCHED: Byte = 3
        const val DOOR_OPENED: Byte = 4
        const val REASON_INVALID_AUTHID: Byte = 1
        const val REASON_DOOR_LOCKED: Byte = 11

        const val COMPANY_ID = 0x0A2B

        /** CRC-8 (polynomial 0x07, seed 0x7B) of a location id, as readers advertise it. */
        fun crc8(text: String): Byte {
            var crc = 0x7B
            for (b in text.toByteArray()) {
                var c = (crc xor b.toInt()) and 0xFF
                repeat(8) { c = if (c and 0x80 != 0) (c shl 1) xor 0x07 else c shl 1 }
                crc = (c and 0xFF) xor (crc ushr 8)
            }
            return crc.toByte()
        }

        fun hash(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data).copyOf(16)

        private fun key(randoms: ByteArray, salt: String): ByteArray = hash(randoms + salt.toByteArray())

        fun crc16(data: ByteArray): Short {
            var crc = 0xFFFF
            for (b in data) {
                crc = crc xor ((b.toInt() and 0xFF) shl 8)
                repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
                crc = crc and 0xFFFF
            }
            return crc.toShort()
        }
    }
}
