package app.ble.request

import app.ble.frame.MessagePart
import ble.protocol.DataTag
import ble.protocol.MessageType

/** IDENTIFY after the reader reports a touch: whether the phone's motion algorithm lets the door open. */
class AlgorithmRequest(canOpen: Boolean)
    : BaseRequest(MessageType.IDENTIFY.requestCode,
        arrayOf(MessagePart.create(DataTag.ALGO.value, byteArrayOf(if (canOpen) 1 else 0)))) {

    override fun toString(): String {
        return "AlgorithmRequest(canOpen)"
    }
}
