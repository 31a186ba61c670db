/*
 * Builds the GET_INFO command, which has no parameters; `!!` throws if that code has no request
 * byte.
 */
package app.ble.request2

import app.protocol.codes.CommandCode

class GetInfoRequest : CommandRequest(
    CommandCode.GET_INFO.requestCode!!,
    arrayOf()) {

    override fun toString(): String {
        return "GetInfoRequest()"
    }
}
