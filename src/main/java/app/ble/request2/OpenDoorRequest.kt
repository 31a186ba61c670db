package app.ble.request2

import app.message.TlvField
import app.protocol.codes.CommandCode
import app.protocol.codes.ParamType

/** IDENTIFY of the legacy protocol: opens with the user's auth id, or sends the PIN the user typed, and the door mode. */
class OpenDoorRequest(authId: ByteArray?, pin: String?, doorMode: Byte?) : CommandRequest(
    CommandCode.IDENTIFY.requestCode!!,
    listOfNotNull(
        authId?.let { TlvField.factory.create(ParamType.AUTH_ID.value, it) },
        pin?.let { TlvField.factory.create(ParamType.PIN.value, it.toByteArray()) },
        doorMode?.let { TlvField.factory.create(ParamType.PURPOSE.value, byteArrayOf(it)) }
    ).toTypedArray()) {

    override fun toString(): String {
        return "OpenDoorRequest()"
    }
}
