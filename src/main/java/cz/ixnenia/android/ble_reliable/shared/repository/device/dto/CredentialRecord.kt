/*
 * Holds a location string with its key id, public key and auth id bytes.
 */
package cz.ixnenia.android.ble_reliable.shared.repository.device.dto

class CredentialRecord {
    lateinit var location: String
    lateinit var keyId: ByteArray
    lateinit var pubKey: ByteArray
    lateinit var authId: ByteArray
}
