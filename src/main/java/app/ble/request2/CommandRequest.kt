/*
 * Holds a command opcode and TLV parameters, each counted as two header bytes plus its value.
 */
package app.ble.request2

import app.message.TlvField

abstract class CommandRequest(val opcode: Byte, val parameters: Array<TlvField>) {
    val parametersLength: Short get() = parameters.asSequence().map { 2 + it.value.size }.sum().toShort()
}
