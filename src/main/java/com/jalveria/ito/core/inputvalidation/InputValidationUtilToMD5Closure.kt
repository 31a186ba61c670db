package com.jalveria.ito.core.inputvalidation

/**
 * Formats a byte as two lowercase hex digits.
 */
internal object InputValidationUtilToMD5Closure : (Byte) -> CharSequence {
    /**
     * Negative bytes print as unsigned hex, so -1 gives "ff".
     */
    override fun invoke(byte: Byte): CharSequence = "%02x".format(byte)
}
