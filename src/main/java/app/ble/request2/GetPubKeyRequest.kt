/*
 * Builds the GET_PUB_KEY command from a key id TLV, followed by an auth id TLV only when one is
 * given.
 */
package app.ble.request2

import app.message.TlvField
import app.protocol.codes.CommandCode
import app.protocol.codes.ParamType
import kotlin.experimental.or

class GetPubKeyRequest(private val keyId: ByteArray, authId: ByteArray?) : CommandRequest(
    CommandCode.GET_PUB_KEY.requestCode!!,
    factory.buildParams(keyId, authId)) {

    private class ParamFactory {
        fun buildParams(keyId: ByteArray, authId: ByteArray?): Array<TlvField> {
            // The top six bits carry the parameter type and the low ten bits the value length, so
            // lengths wrap modulo 1024: a 1030-byte id is recorded as 6.
            val keyIdHeader: Short = (ParamType.KEY_ID.value.toInt() shl 10).toShort() or (keyId.size and 0x3FF).toShort()
            val keyIdParam = TlvField(keyIdHeader, keyId)

            return if (authId != null) {
                val authHeader: Short = (ParamType.AUTH_ID.value.toInt() shl 10).toShort() or (authId.size and 0x3FF).toShort()
                arrayOf(
                    keyIdParam,
                    TlvField(authHeader, authId)
                )
            } else {
                // With no auth id, the request has the single key-id parameter.
                arrayOf(keyIdParam)
            }
        }
    }

    override fun toString(): String {
        return "GetPubKeyRequest(keyId=${keyId.contentToString()})"
    }

    companion object {
        private val factory = ParamFactory()
    }
}
