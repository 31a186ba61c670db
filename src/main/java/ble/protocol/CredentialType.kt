/*
 * Credential kinds with their byte codes; fromValue returns UNKNOWN_CREDENTIAL for any byte not
 * listed.
 */
package ble.protocol

enum class CredentialType(val value: Byte) {
    PIN(0x01),
    CARD(0x02),
    FINGER(0x03),
    UNKNOWN_CREDENTIAL(0xFF.toByte());

    companion object {
        fun fromValue(value: Byte) = values().find { value == it.value} ?: UNKNOWN_CREDENTIAL
    }
}
