/*
 * Holds a location's id, public key, key id and optional authentication id, with equality and
 * hashing over all four.
 */
package com.jalveria.ito.core.data.models

class AccessLocationModel(
    val twoNLocationId: String,
    val publicKey: String,
    val publicKeyId: String,
    val authenticationId: String?
) {
    /** The door's key has not come yet: the location can't be handed to the reader until it is paired. */
    fun isReadyForPairing(): Boolean = publicKey.isEmpty() || publicKeyId.isEmpty()

    /**
     * Equal only when all four values match; two null authentication ids count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccessLocationModel)
            return false

        if (twoNLocationId != other.twoNLocationId) return false
        else if (publicKey != other.publicKey) return false
        else if (publicKeyId != other.publicKeyId) return false
        else if (authenticationId != other.authenticationId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = twoNLocationId.hashCode()
        // Builds the hash 31 at a time over the same fields as equals, with a null authentication
        // id adding 0.
        result = 31 * result + publicKey.hashCode()
        result = 31 * result + publicKeyId.hashCode()
        result = 31 * result + (authenticationId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccessLocationModel(twoNLocationId=$twoNLocationId, publicKey=$publicKey, publicKeyId=$publicKeyId, authenticationId=$authenticationId)"
    }
}
