/*
 * Holds a command byte and its parts; totalLength sums each value size plus two, so values of 16
 * and 4 bytes give 24.
 */
package app.ble.request

import app.ble.frame.MessagePart

abstract class BaseRequest(val commandId: Byte, val parameters: Array<MessagePart>) {
    fun totalLength(): Short {
        return parameters
            .map { (it.value.size + 2).toShort() }
            .sum()
            .toShort()
    }
}
