package app.ble.frame

import android.app.Application
import app.ble.connection.BleConnection
import app.ble.connection.GetInfoConnection
import app.ble.request.BaseRequest
import app.ble.transfer.ChunkAssembler
import app.message.AppMessage
import app.response.CommandResponse
import ble.protocol.DataTag
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrameTest {

    private val written = mutableListOf<ByteArray>()
    private var info: List<Any>? = null
    private val connection = GetInfoConnection("00:11:22:33:44:55", "Door", object : GetInfoConnection.InfoListener {
        override fun onInfoReceived(location: String, keyId: ByteArray, counter: Short, name: String, version: String) {
            info = listOf(location, keyId.toList(), counter, name, version)
        }
    }).also {
        it.observer = object : BleConnection.BleObserver {
            override fun onWrite(data: ByteArray) { written += data }
            override fun onTimeout() {}
        }
    }

    /** The reader's answer to GET_INFO, framed by the library's own writer. */
    private fun infoFrame(): ByteArray {
        connection.send(object : BaseRequest(0x81.toByte(), arrayOf(
            MessagePart.create(DataTag.STATUS.value, byteArrayOf(0)),
            MessagePart.create(DataTag.LOCATION.value, "loc-1".toByteArray()),
            MessagePart.create(DataTag.KEY_ID.value, byteArrayOf(7, 8)),
            MessagePart.create(DataTag.COUNTER.value, ByteBuffer.allocate(2).putShort(0x0102).array()),
            MessagePart.create(DataTag.NAME.value, "Door A".toByteArray()),
            MessagePart.create(DataTag.VERSION.value, "1.4".toByteArray()))) {})
        return written.removeAt(written.size - 1)
    }

    @Test
    fun getInfoRequestIsAFrameWithItsCrc() {
        connection.start()
        connection.stop()
        val frame = written.single()

        val message = Message.parse(frame, connection.mac, connection.deviceName)
        assertEquals(0x01.toByte(), message.header.type)
        assertEquals(0.toShort(), message.header.code)
        assertArrayEquals(byteArrayOf(0x01, 0, 0, 0), frame.copyOf(4))

        frame[frame.size - 1] = (frame[frame.size - 1] + 1).toByte()
        assertEquals("invalid crc", assertThrows(RuntimeException::class.java) { Message.parse(frame, "", "") }.message)
    }

    @Test
    fun getInfoResponseTlvReachesTheListener() {
        connection.handleResponse(infoFrame())

        assertEquals(listOf("loc-1", listOf<Byte>(7, 8), 0x0102.toShort(), "Door A", "1.4"), info)
    }

    @Test
    fun legacyParserReadsTheSameTlv() {
        val response = CommandResponse.factory.parse(AppMessage.parser.parse(infoFrame())) as app.response.GetInfoResponse

        assertEquals("loc-1", response.location)
        assertEquals("Door A", response.name)
        assertEquals(0x0102.toShort(), response.counter)
    }

    @Test
    fun truncatedFrameIsRejected() {
        val frame = infoFrame()
        assertEquals("invalid length", assertThrows(RuntimeException::class.java) {
            Message.parse(frame.copyOf(frame.size - 3), "", "")
        }.message)
    }

    @Test
    fun anAnswerOverOneChunkIsAssembledWhole() {
        for (payload in listOf(124, 250)) { // two bytes over one chunk; exactly two chunks
            val frame = byteArrayOf(0, 0x81.toByte()) + ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(payload.toShort()).array() +
                ByteArray(payload) { it.toByte() } + byteArrayOf(1, 2)
            val chunks = frame.indices.step(128).map { frame.copyOfRange(it, minOf(it + 128, frame.size)) }
            val assembler = ChunkAssembler(chunks[0], false, null, null, ByteArray(16))
            chunks.forEach { if (assembler.assembled == null) assembler.appendChunk(it) }
            assertArrayEquals("payload of $payload bytes", frame, assembler.assembled)
        }
    }
}
